/*
 * Loads the page list of one edition, preferring a copy in the disk cache and otherwise making a
 * network request. The request body carries the edition's publication date, region id and access
 * status. These per-edition values live in lateinit fields that setBaseParams fills; both entry
 * points call it first, since prepareXMLBody reads those fields. Cached and fresh models both pass
 * through filterPageDocs before reaching the caller, and fresh ones are cached under the edition's
 * id.
 */
package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.config.network.EPaperAPIConstants
import com.valneZa.epaper.config.network.NetworkConstants
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.request.EPaperAPIUtils
import com.valneZa.epaper.di.qualifiers.DiskCacheSupport
import com.valneZa.epaper.domain.editions.EditionStatusManager
import com.valneZa.epaper.misc.extensions.model.filterPageDocs
import com.valneZa.epaper.misc.extensions.model.isExpired
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor
import javax.inject.Inject

class LoadPagesInteractor @Inject constructor(private val ePaperAPIUtils: EPaperAPIUtils, @DiskCacheSupport
private val fileCache: FileCacheManager, private val statusManager: EditionStatusManager) : BaseInteractor<PagesModel>() {

    private lateinit var pubDate: String
    private lateinit var editionDefId: String
    private lateinit var editionId: String
    private lateinit var refinedLightEdition: RefinedLightEdition

    override suspend fun prepareXMLBody(): String? {
        return ePaperAPIUtils.buildXMLBody(EPaperAPIConstants.PAGES,
                mapOf(NetworkConstants.PUBLICATION_DATE to pubDate,
                        NetworkConstants.EDITION_DEF_ID to editionDefId),
                isEditionAccessible = checkAccessToEdition(),
                targetApp = this.targetApp)
    }

    /**
     * Asks the status manager whether the edition's store product is accessible; the answer goes
     * into the request body.
     */
    private fun checkAccessToEdition(): Boolean {
        return statusManager.isHaveAccessToEdition(refinedLightEdition.storeProductId)
    }

    internal fun getFreshestPageModel(refinedLightEdition: RefinedLightEdition,
                                      callback: (pageModel: PagesModel?, error: Throwable?) -> Unit) {

        setBaseParams(refinedLightEdition)
        // The fresh model is filtered before it is cached, so the stored copy is already filtered;
        // a null model is not cached and the error is handed on.
        super.execute(PagesModel::class.java) { pagesModel, error ->

            pagesModel?.filterPageDocs()

            pagesModel?.let {
                fileCache.cacheElement(it, getPageModelCacheId(editionId))
            }

            callback(pagesModel, error)
        }
    }

    fun getFirstAvailable(refinedLightEdition: RefinedLightEdition,
                     checkExpiration: Boolean = false,
                     callback: (pagesModel: PagesModel?, error: Throwable?) -> Unit) {

        L.d("get first available $checkExpiration")

        setBaseParams(refinedLightEdition)

        fileCache.readObjectFromCache(PagesModel::class.java, getPageModelCacheId(editionId)) {
            // The cached copy is used when it exists and either expiration is not checked or it
            // has not expired; otherwise a fresh request is made.
            if (it != null && (!checkExpiration || !it.isExpired())) {
                it.filterPageDocs()
                callback(it, null)
            } else {
                getFreshestPageModel(refinedLightEdition, callback)
            }
        }
    }

    private fun setBaseParams(refinedLightEdition: RefinedLightEdition) {
        // Throws if the edition has no publication date, so nothing is fetched or read for such an
        // edition.
        this.pubDate = refinedLightEdition.pubDate!!
        this.editionDefId = refinedLightEdition.regionId
        this.editionId = refinedLightEdition.editionId
        this.refinedLightEdition = refinedLightEdition
        setTarget(refinedLightEdition.targetApp)
    }

    companion object {
        /**
         * For example, edition id 4711 gives the cache key 4711_pages.
         */
        fun getPageModelCacheId(editionId: String): String = editionId + "_pages"
    }
}
