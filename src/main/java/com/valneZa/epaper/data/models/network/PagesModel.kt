package com.valneZa.epaper.data.models.network

import java.io.Serializable

/**
 * Reply of the pages and find-editions calls: editions with their page metas, and the page docs
 * that hold each page's files. updateTS changes whenever the edition's content changes;
 * expirationTime (epoch millis) tells until when a stored copy may be used without asking again.
 */
class PagesModel(
    val editions: EditionsContainer?,
    val pageDocsContainer: PageDocsContainer?,
    val updateTS: String? = null,
    val expirationTime: Long? = null
) : Serializable
