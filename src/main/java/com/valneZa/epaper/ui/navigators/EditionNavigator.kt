/*
 * Starts the PDF viewer and purchase screens for an edition and passes purchase results to
 * registered listeners. openPurchasePageModel starts the purchase screen with request code 100.
 * The host activity must forward its results to onActivityResult, which matches that code and
 * hands the edition id to each listener. Opening the viewer is guarded by a static flag on
 * PDFViewActivity so that only one viewer is started at a time.
 */
package com.valneZa.epaper.ui.navigators

import android.app.Activity
import android.content.Intent
import ch.tcs.android.di.scope.ActivityScope
import com.valneZa.epaper.data.models.local.PurchaseModel
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.misc.extensions.model.getName
import com.valneZa.epaper.misc.extensions.model.isSupplement
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.ui.activities.BaseActivity
import com.valneZa.epaper.ui.activities.PDFViewActivity
import com.valneZa.epaper.ui.activities.PurchaseActivity
import com.valneZa.epaper.ui.activities.RegisterActivity
import javax.inject.Inject

@ActivityScope
class EditionNavigator @Inject constructor(private val activity: Activity) {

    /**
     * Being a set, adding the same lambda instance twice keeps one entry. Removal only works with
     * the exact instance that was added.
     */
    private val editionPurchasedListeners = mutableSetOf<(String) -> Unit>()

    fun addEditionPurchasedListener(callback: (String) -> Unit) {
        editionPurchasedListeners.add(callback)
    }

    fun removeEditionPurchasedListener(callback: (String) -> Unit) {
        editionPurchasedListeners.remove(callback)
    }

    /**
     * Handles only request code 100 with a DOWNLOAD_EDITION_ITEM extra. resultCode is ignored, so
     * the extra alone decides whether anything happens.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && data?.hasExtra("DOWNLOAD_EDITION_ITEM") == true) {
            L.d("start edition downloading")
            // The register screen is started first, and the listeners are still notified in the
            // same call.
            if (data.getBooleanExtra("SHOULD_OPEN_REGISTER_SCREEN", false)) {
                val intent = Intent(activity, RegisterActivity::class.java)
                activity.startActivity(intent)
            }

            // A null id skips notification. Otherwise every listener gets the same id, in the
            // set's iteration order.
            data.getStringExtra("DOWNLOAD_EDITION_ITEM")?.let { editionId ->
                editionPurchasedListeners.forEach {
                    it.invoke(editionId)
                }
            }
        }
    }

    /**
     * Nothing happens unless the activity is resumed, a page model is given, and no viewer is
     * flagged open. The activity must be a BaseActivity, or the cast throws.
     */
    fun openDetailsPageModel(
        currentPageModel: PagesModel?,
        refinedEdition: RefinedLightEdition,
        page: String? = null,
        articleId: String? = null
    ) {
        L.d("open edition event $page")

        if ((activity as BaseActivity).isActivityResumed && currentPageModel != null && !PDFViewActivity.isPDFViewActivityOpened) {
            // The flag is set before starting the intent, so a quick second call is dropped.
            // Nothing here resets it.
            PDFViewActivity.isPDFViewActivityOpened = true
            val intent = Intent(activity, PDFViewActivity::class.java)

            if (refinedEdition.isSupplement()) {
                // Falls back to an empty string when there are no supplements or the first has no
                // supplement value, so supplements always carry this extra.
                val supplementType = refinedEdition.supplements.firstOrNull()?.supplement?.getName(activity) ?: ""
                intent.putExtra(PDFViewActivity.IS_SUPLEMENT, supplementType)
            }

            // The article id is only sent together with a page, and it may itself be null.
            if (page != null) {
                intent.putExtra(PDFViewActivity.OPEN_PAGE_DETAIL, page)
                intent.putExtra(PDFViewActivity.OPEN_ARTICLE_DETAIL, articleId)
            }

            intent.putExtra(PDFViewActivity.PAGE_MODEL, currentPageModel)
            activity.startActivity(intent)
        }
    }

    /**
     * A null edition does nothing. For a supplement with a parent, the parent's PDF URL is used
     * unless it is null, then the supplement's own URL. The parent's edition id is also passed
     * along.
     */
    fun openPurchasePageModel(refinedEdition: RefinedLightEdition?, parent: RefinedLightEdition? = null) {
        refinedEdition?.let { article ->
            val articlePdfUrl = article.pdfURL
            var openDetailPageElementId: String?
            var articlePdfUrlTmp: String?

            // A supplement is purchased through its parent edition
            if (parent != null) {
                articlePdfUrlTmp = parent.pdfURL
                if (articlePdfUrlTmp == null) {
                    articlePdfUrlTmp = articlePdfUrl
                }
                openDetailPageElementId = parent.editionId
            } else {
                articlePdfUrlTmp = articlePdfUrl
                openDetailPageElementId = null
            }

            // Arguments are positional, so their order must match PurchaseModel's constructor.
            val purchaseModel = PurchaseModel(
                article.editionId, articlePdfUrlTmp, article.pubDate, article.storePrice, article.storeProductId, openDetailPageElementId
            )
            val intent = Intent(activity, PurchaseActivity::class.java)
            intent.putExtra("PURCHASE_MODEL", purchaseModel)
            // Request code 100 is what onActivityResult matches on.
            activity.startActivityForResult(intent, 100)
        }
    }
}
