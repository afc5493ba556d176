/*
 * shareStory must run in a coroutine. It builds the request parameters, moves only the link
 * request to the IO context, then returns for the dialog, chooser and statistics. The progress
 * dialog comes from the activity-scoped DialogUtils and covers only the link request. Any
 * exception from that request is logged and handled like a missing link, so the caller never sees
 * it.
 */
package com.valneZa.epaper.misc.utils

import android.app.Activity
import android.content.Intent

import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.models.local.Article
import com.valneZa.epaper.data.models.local.EditionTrackingData
import com.valneZa.epaper.domain.RegionProvider
import com.valneZa.epaper.domain.analytics.FirebaseStatisticsManager
import com.valneZa.epaper.misc.coroutines.AppExecutors
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.h24.epaper.data.network.interactors.ShareDataInteractor

import javax.inject.Inject

import kotlinx.coroutines.withContext

/**
 * Shares a story: its signed link from the share service (a progress dialog meanwhile), then the
 * system share sheet with its title and link, and the share event. Without a link nothing is
 * shared.
 */
class ShareUtils @Inject constructor(
    private val activity: Activity,
    private val regionProvider: RegionProvider,
    private val appExecutors: AppExecutors,
    private val dialogUtils: DialogUtils,
    private val shareDataInteractor: ShareDataInteractor,
    private val firebaseStatisticsManager: FirebaseStatisticsManager,
    private val targetConstants: TargetConstants
) {

    suspend fun shareStory(article: Article?, editionDocId: String, editionPubDate: String, trackingData: EditionTrackingData) {
        // A null article returns before the progress dialog is shown.
        article ?: return
        // The page is sent one-based: an article whose page is 0 goes out as "1".
        val parameters = mapOf(
            "newspaper" to targetConstants.getCurrentNewsPaperName(),
            "region" to regionProvider.getSelectedRegionId(),
            "editionDefId" to editionDocId,
            "publicationDate" to editionPubDate,
            "page" to (article.page + 1).toString(),
            "articleId" to article.id
        )
        dialogUtils.showProgressDialog()
        val link = withContext(appExecutors.ioContext) {
            try {
                shareDataInteractor.loadShareLink(targetConstants.getShareBaseUrl(), parameters)
            } catch (e: Exception) {
                L.printStackTrace(e)
                null
            }
        }
        // This is reached on both success and failure, because the catch above turns errors into
        // null.
        dialogUtils.hideProgressDialog()
        // Without a link, nothing is shared or tracked.
        link ?: return

        // The text is the title and link on two lines, or just the link when the title is null;
        // the subject then falls back to an empty string.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, article.title ?: "")
            .putExtra(Intent.EXTRA_TEXT, listOfNotNull(article.title, link).joinToString("\n"))
        // A chooser is forced, so the user picks the target each time instead of a default app.
        activity.startActivity(Intent.createChooser(intent, null))
        // The event is recorded once the chooser opens, whether or not the user then picks a
        // target.
        firebaseStatisticsManager.sendShareStatistics(link, trackingData.toTrackingMap())
    }
}
