package com.valneZa.epaper.misc.extensions.model

import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.UpdateTSModel
import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.data.models.network.PageBox
import com.valneZa.epaper.data.models.network.PageMeta
import com.valneZa.epaper.data.models.network.PagesModel

/**
 * The edition a pages reply is about: the first one.
 */
fun PagesModel.getEdition(): Edition? = editions?.editions?.firstOrNull()

fun PagesModel.getEditionId(): String = getEdition()?.editionId ?: ""

fun PagesModel.getPageMetas(): List<PageMeta>? = getEdition()?.pageMetas

fun PagesModel.getBoxes(page: Int): List<PageBox>? = getPageMetas()?.getOrNull(page)?.boxes

fun PagesModel.getDepartmentForPage(page: Int): String? = getPageMetas()?.getOrNull(page)?.department

/**
 * Width of the page's high-resolution file, the unit of its boxes; null when unknown.
 */
fun PagesModel.getPageWidth(page: Int): Float? =
    pageDocsContainer?.docs?.getOrNull(page)?.getImageWidthForKey(PageMetaTypes.HIGHRES)?.toFloatOrNull()

/**
 * Keeps the page docs of the edition's pages, in page order, so that doc i is page i. Docs that no
 * page names are dropped; a page whose doc is missing is skipped.
 */
fun PagesModel.filterPageDocs() {
    val container = pageDocsContainer ?: return
    val docs = container.docs ?: return
    val pageMetas = getPageMetas() ?: return
    container.docs = pageMetas.mapNotNull { meta -> docs.firstOrNull { it.id != null && it.id == meta.pageDocId } }
}

/**
 * True once the expiration time has passed; a reply without one never expires.
 */
fun PagesModel.isExpired(): Boolean {
    val expiration = expirationTime ?: return false
    return expiration <= System.currentTimeMillis()
}

fun PagesModel.toUpdateTSModel(refinedEdition: RefinedLightEdition): UpdateTSModel = UpdateTSModel(updateTS, refinedEdition)
