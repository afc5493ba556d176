/*
 * Exposes the edition id of a pages reply as a property; it is empty when the reply has no
 * edition.
 */
package com.valneZa.epaper.misc.extensions.model

import com.valneZa.epaper.data.models.network.PagesModel

val PagesModel.editionId: String
    get() = getEditionId()
