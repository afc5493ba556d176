package ch.valneza.unity.piano.ui

import ch.valneza.unity.piano.api.PianoUIEventsListener
import io.piano.android.composer.model.events.ShowTemplate
import java.io.Serializable

/**
 * onOpen and onClose default to no-ops; onBackPressed has none, so every implementation must
 * handle it.
 */
interface PianoOverlayListener : PianoUIEventsListener {

    //todo change ShowTemplate to internal
    fun <T : Serializable> onOpen(showTemplateEvent: ShowTemplate, content: T?) {}

    //todo change ShowTemplate to internal
    fun <T : Serializable> onBackPressed(
        isFromBusinessLogic: Boolean,
        showTemplateEvent: ShowTemplate?,
        content: T?
    )

    //todo change ShowTemplate to internal
    fun <T : Serializable> onClose(showTemplateEvent: ShowTemplate, content: T?) {}
}
