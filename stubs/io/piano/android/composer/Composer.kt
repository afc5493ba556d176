// Stand-in for the Piano Composer SDK (io.piano.android.composer.Composer): the paywall service
// cannot be had here. It answers each experience request through the matching listeners, the same
// for every user. With no service it has no experience to show: it answers nothing unless the run
// or test configures a template with the system property piano.composer.templateUrl (and
// optionally piano.composer.templateId), which it then answers as one ShowTemplate event. Tracked
// external events go nowhere.
package io.piano.android.composer

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.piano.android.composer.listeners.EventTypeListener
import io.piano.android.composer.listeners.ExceptionListener
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.EventExecutionContext
import io.piano.android.composer.model.EventModuleParams
import io.piano.android.composer.model.ExperienceRequest
import io.piano.android.composer.model.events.EventType
import io.piano.android.composer.model.events.ShowTemplate
import java.util.UUID

class Composer private constructor(
    val context: Context,
    val aid: String,
    val endpoint: Endpoint
) {
    enum class Endpoint { SANDBOX, PRODUCTION }

    private val mainHandler = Handler(Looper.getMainLooper())

    fun userToken(token: String?): Composer = this

    fun getExperience(
        request: ExperienceRequest,
        eventTypeListeners: Collection<EventTypeListener<out EventType>>,
        exceptionListener: ExceptionListener
    ) {
        val events = configuredEvents()
        mainHandler.post {
            events.forEach { event ->
                eventTypeListeners.filter { it.canProcess(event) }.forEach {
                    @Suppress("UNCHECKED_CAST")
                    (it as EventTypeListener<EventType>).onExecuted(event as Event<EventType>)
                }
            }
        }
    }

    fun trackExternalEvent(trackingId: String) {
    }

    private fun configuredEvents(): List<Event<out EventType>> {
        val url = System.getProperty(PROPERTY_TEMPLATE_URL) ?: return emptyList()
        return listOf(
            Event(
                EventModuleParams(),
                EventExecutionContext(UUID.randomUUID().toString()),
                ShowTemplate(System.getProperty(PROPERTY_TEMPLATE_ID), url)
            )
        )
    }

    companion object {
        const val PROPERTY_TEMPLATE_URL = "piano.composer.templateUrl"
        const val PROPERTY_TEMPLATE_ID = "piano.composer.templateId"

        private var instance: Composer? = null

        @JvmStatic
        fun init(context: Context, aid: String, endpoint: Endpoint) {
            instance = Composer(context.applicationContext, aid, endpoint)
        }

        @JvmStatic
        fun getInstance(): Composer = instance ?: throw IllegalStateException("Composer.init was not called")
    }
}
