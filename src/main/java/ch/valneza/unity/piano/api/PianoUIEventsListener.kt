/*
 * The host implements these callbacks to carry out UI actions raised by the Piano layer, such as
 * closing overlays, opening login, offers or URLs, and handling custom JavaScript events.
 */
package ch.valneza.unity.piano.api

import ch.valneza.unity.piano.model.analytics.PianoEventData
import java.io.Serializable

interface PianoUIEventsListener {
    // Piano related actions
    fun openRegistrationScreen()
    fun closeOverlay()
    fun closeOverlayWithContentItBlocks(contentItBlocks: Serializable?)

    // User actions
    fun openInAppOffers()
    fun openLogin()

    // Other
    fun goToUrl(uri: String)
    fun handleJSCustomEvent(pianoEventData: PianoEventData?)
}
