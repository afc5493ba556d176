/*
 * Fetches the edition definitions through the base interactor's XML request and keeps the latest
 * successful result in the file cache under the REGIONS key. regionsFromCache can then return it
 * later without a network call. The request body names the newspaper from targetApp when that is
 * set, otherwise from the current target.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.config.network.EPaperAPIConstants
import com.valneZa.epaper.config.network.NetworkConstants
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.network.EditionsDefsModel
import com.valneZa.epaper.data.network.request.EPaperAPIUtils
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor
import javax.inject.Inject

class LoadEditionsDefsInteractor @Inject constructor(
    private val ePaperAPIUtils: EPaperAPIUtils,
    private val fileCache: FileCacheManager,
    private val targetConstants: TargetConstants
) : BaseInteractor<EditionsDefsModel>() {

    fun execute(callback: (model: EditionsDefsModel?, error: Throwable?) -> Unit) {
        // A non-null model is cached before the callback runs; on failure nothing is cached, and
        // the error is passed on together with the model.
        super.execute(EditionsDefsModel::class.java) { model, error ->
            model?.let {
                fileCache.cacheElement(it, REGIONS)
            }
            callback(model, error)
        }
    }

    fun regionsFromCache(callback: (model: EditionsDefsModel?, error: Throwable?) -> Unit) {
        // Errors are never reported here: a cache miss reaches the callback as a null model with a
        // null error.
        fileCache.readObjectFromCache(EditionsDefsModel::class.java, REGIONS) { callback(it, null) }
    }

    override suspend fun prepareXMLBody(): String? {

        val params = mapOf(
            NetworkConstants.NEWSPAPER_NAME to (targetApp
                ?: targetConstants.getCurrentNewsPaperName())
        )

        return ePaperAPIUtils.buildXMLBody(
            EPaperAPIConstants.EDITION_DEFS,
            params,
            targetApp = targetApp)
    }

    companion object {
        const val REGIONS = "regions"
    }
}
