/*
 * Maps an update record to its refined light edition's id, or null when it has none.
 */
package com.valneZa.epaper.domain

import com.valneZa.epaper.data.models.local.UpdateTSModel

internal object EditionIdSelector : Function1<UpdateTSModel, String?> {
    override fun invoke(model: UpdateTSModel) = model.refinedLightEdition?.editionId
}
