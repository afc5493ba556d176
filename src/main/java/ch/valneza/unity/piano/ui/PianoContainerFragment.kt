/*
 * Hosts a Piano template dialog inside a container view and reports its lifecycle to the overlay
 * listener taken from the service locator. newInstance stores the event and content in plain
 * fields. Only the event is written to the saved-state bundle as a string, and it is read back in
 * onViewCreated before anything else uses it. onViewCreated then calls onOpen, builds the child
 * dialog from the event's URL and tracking id, adjusts tablet margins and swaps the child into the
 * container. onDestroyView calls onClose, and onBackPressed forwards to the listener.
 */
package ch.valneza.unity.piano.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ch.valneza.piano.R
import ch.valneza.unity.piano.api.Piano
import ch.valneza.unity.piano.misc.PianoObjectToStringConverter
import ch.valneza.unity.piano.misc.getScreenWidth
import ch.valneza.unity.piano.misc.isLandscapeOrientation
import ch.valneza.unity.piano.misc.isTablet
import ch.valneza.unity.piano.ui.custom.PianoTemplateDialogFragment
import com.google.gson.reflect.TypeToken
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.ShowTemplate
import java.io.Serializable
import java.lang.reflect.Type

class PianoContainerFragment : Fragment() {

    companion object {
        private const val FRAGMENT_TAG = "ShowTemplateDialogFragment"
        /**
         * Bundle key under which the converted event string is saved and later looked up.
         */
        private const val SHOW_TEMPLATE = "SHOW_TEMPLATE"

        /**
         * Values go into fields rather than fragment arguments, so after the system recreates the
         * fragment only the event comes back, through the saved-state bundle.
         */
        fun newInstance(
            showTemplateEvent: Event<ShowTemplate>,
            content: Serializable?
        ): PianoContainerFragment {
            val fragment = PianoContainerFragment()
            fragment.showTemplateEvent = showTemplateEvent
            fragment.unityArticle = content
            return fragment
        }
    }

    private var showTemplateEvent: Event<ShowTemplate>? = null
    private var unityArticle: Serializable? = null
    /**
     * Both collaborators are fetched from the service locator when the fragment is constructed.
     */
    private var objectToStringConverter: PianoObjectToStringConverter =
        Piano.getServiceLocator().provideObjectToStringConverter()
    private var pianoOverlayListener: PianoOverlayListener =
        Piano.getServiceLocator().pianoOverlayListener

    /**
     * Narrows the container on tablets by a share of the screen width. For a 1200 px wide
     * landscape screen each margin is 300, leaving 600 for content. In portrait each margin is
     * 240, leaving 720. The work is posted to the view's queue and re-reads the view in case it is
     * gone by then.
     */
    private fun setupTablet() {
        // A null context makes the comparison false, so the method carries on and only returns for
        // a known non-tablet.
        if (context?.isTablet() == false) return
        view?.post {
            val view = view ?: return@post
            // Throws if the inflated layout has no view with this id.
            val container: View = view.findViewById<View>(R.id.fpc_container)!!
            val context = container.context
            val isLandscapeOrientation = context.isLandscapeOrientation()
            val screenWidth = context.getScreenWidth()
            // If the container's params are not FrameLayout params, no margins are applied.
            val params = container.layoutParams as? FrameLayout.LayoutParams ?: return@post
            params.gravity = Gravity.CENTER_VERTICAL
            if (isLandscapeOrientation) {
                params.marginStart = screenWidth / 4
                params.marginEnd = screenWidth / 4
            } else {
                params.marginStart = screenWidth / 5
                params.marginEnd = screenWidth / 5
            }
            container.layoutParams = params
        }
    }

    fun onBackPressed(): Boolean {
        pianoOverlayListener.onBackPressed(false, showTemplateEvent?.eventData, unityArticle)
        // Always consumes the back press; false marks it as user-initiated rather than from
        // business logic.
        return true;
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation and width can change here, so the margins are computed again.
        setupTablet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.iapi_fragment_piano_container, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onClose is only reported when an event exists, matching the guard around onOpen.
        showTemplateEvent?.let {
            pianoOverlayListener.onClose(it.eventData, unityArticle)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        showTemplateEvent?.let {
            outState.putString(SHOW_TEMPLATE, objectToStringConverter.toString(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null && savedInstanceState.containsKey(SHOW_TEMPLATE)) {
            // The TypeToken keeps the generic Event<ShowTemplate> type so the converter can
            // rebuild the parameterised object.
            val showTemplateEventType: Type = object : TypeToken<Event<ShowTemplate>>() {}.type
            showTemplateEvent = objectToStringConverter.fromString(
                savedInstanceState.getString(SHOW_TEMPLATE, ""),
                showTemplateEventType
            )
        }
        showTemplateEvent?.let {
            pianoOverlayListener.onOpen(it.eventData, unityArticle)
            val fragment = PianoTemplateDialogFragment.newInstance(
                it.eventData.url ?: "about:blank",
                it.eventExecutionContext.trackingId,
                unityArticle
            )
            fragment.pianoUIEventsListener = pianoOverlayListener
            setupTablet()
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fpc_container, fragment)
                .commitAllowingStateLoss()
        }
    }

}
