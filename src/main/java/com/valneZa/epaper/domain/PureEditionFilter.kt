/*
 * Keeps update records whose refined light edition has no parent id, including records with no
 * edition at all.
 */
package com.valneZa.epaper.domain

import com.valneZa.epaper.data.models.local.UpdateTSModel

internal object PureEditionFilter : Function1<UpdateTSModel, Boolean> {
    override fun invoke(model: UpdateTSModel) =
        model.refinedLightEdition?.parentEditionId == null
}
