/*
 * Turns a network PagesModel into a list of RefinedLightEdition items. Each edition is matched to
 * the page doc of its first page meta to get a preview URL and aspect ratio, and its inlay
 * supplements are attached. Edition status always comes from the shared EditionStatusManager
 * through one synchronized method. That method is used both when items are built and when
 * updateEditionStatus refreshes an existing item.
 */
package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.misc.extensions.model.getImageHeightForKey
import com.valneZa.epaper.misc.extensions.model.getImageWidthForKey
import com.valneZa.epaper.misc.extensions.model.getUrlForKey
import com.valneZa.epaper.misc.extensions.model.storeProduct
import com.valneZa.epaper.misc.utils.DateFormatUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RefinedEditionsWrapper @Inject constructor(
        private val editionStatusManager: EditionStatusManager,
        private val dateFormatUtils: DateFormatUtils
) {
    /**
     * Ratio is height over width. For example, width "200" and height "300" give 1.5. It is null
     * when either value is missing or not a number.
     */
    private fun PageDoc.getPreviewImageAspectRatio(): Float? {
        val width = this.getImageWidthForKey(PageMetaTypes.PREVIEW)?.toFloatOrNull()
        val height = this.getImageHeightForKey(PageMetaTypes.PREVIEW)?.toFloatOrNull()

        return if (width != null && height != null)
            height / width
        else
            null
    }


    fun createRefinedDemoEdition(pagesModel: PagesModel?): List<RefinedLightEdition> {
        // Every edition overwrites demoEditionId, so the last edition's product id is the one
        // kept, or an empty string when it has no product.
        pagesModel?.editions?.editions?.forEach { edition ->
            editionStatusManager.demoEditionId = edition.storeProduct?.productId ?: ""
        }
        return createRefinedListOfEditions(pagesModel)
    }

    fun createRefinedListOfEditions(pagesModel: PagesModel?, shouldLoadTarget: String? = null): List<RefinedLightEdition> {
        val refinedEditions = ArrayList<RefinedLightEdition>()
        // Editions without an editionId are skipped. So is any edition whose first page doc id
        // matches no doc, including one with no page metas, since a null pageId never equals a
        // non-null doc id.
        pagesModel?.editions?.editions?.forEach { edition ->
            val pageId = edition.pageMetas?.firstOrNull()?.pageDocId
            val editionID = edition.editionId ?: return@forEach
            val product = edition.storeProduct
            pagesModel.pageDocsContainer?.docs?.let {

                for (pageDoc in it) {
                    if (pageDoc.id == null || pageId != pageDoc.id) {
                        continue
                    }
                    // Status is looked up only after a matching doc is found, so skipped editions
                    // cause no lookup.
                    val status = getEditionStatus(editionID, product?.productId)
                    val refinedEdition = RefinedLightEdition(editionID,
                            pageDoc.getUrlForKey(PageMetaTypes.PREVIEW),
                            edition.publicationDate,
                            dateFormatUtils.formatUpdateTS(edition.publicationDate),
                            status,
                            edition.editionDefId ?: "",
                            product?.price,
                            product?.productId,
                            pageDoc.getPreviewImageAspectRatio(),
                            shouldLoadTarget = shouldLoadTarget)
                    // Supplements are de-duplicated by editionId, so repeated inlays in
                    // inlayEditionDefs are added once, each with a null second value.
                    edition.inlayEditionDefs?.forEach { inlay ->
                        if (refinedEdition.supplements.none { it.supplement.editionId == inlay.editionId })
                            refinedEdition.supplements.add(SupplementPair(inlay, null))
                    }
                    refinedEditions.add(refinedEdition)
                    // Returns from the per-edition lambda, which ends the doc loop, so only the
                    // first matching doc yields an item.
                    return@forEach
                }
            }
        }
        return refinedEditions
    }

    /**
     * Locked on this singleton instance, so status lookups from different threads run one at a
     * time.
     */
    @Synchronized
    fun getEditionStatus(editionId: String, productId: String?): Int {
        return editionStatusManager.getEditionStatus(editionId, productId)
    }

    /**
     * Updates the item in place from its stored ids, without rebuilding it.
     */
    fun updateEditionStatus(edition: RefinedLightEdition) {
        edition.editionStatus = getEditionStatus(edition.editionId, edition.storeProductId)
    }
}
