/*
 * Tracks two activity references fed by onCreate, onResume and onDestroy: the latest MainActivity
 * as the base, and the most recently created or resumed activity as current. Registered listeners
 * hear when either reference changes and when the base MainActivity is destroyed. Clearing
 * currentActivity in onDestroy notifies no one.
 */
package com.valneZa.epaper.misc.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.valneZa.epaper.ui.activities.MainActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityContextProvider @Inject constructor() {
    var baseActivity: AppCompatActivity? = null
    var currentActivity: AppCompatActivity? = null
    private val listeners = ArrayList<OnActivityChangeListeners>()

    /**
     * The two checks run in this order, so a new MainActivity fires onHomeActivityChanged before
     * onCurrentActivityChanged. A repeated call with the same activity fires nothing, so onCreate
     * followed by onResume notifies only once.
     */
    private fun updateActivities(activity: AppCompatActivity) {
        if (activity is MainActivity && baseActivity != activity) {
            baseActivity = activity
            for (listener in listeners) {
                listener.onHomeActivityChanged(activity)
            }
        }
        if (currentActivity != activity) {
            currentActivity = activity
            for (listener in listeners) {
                listener.onCurrentActivityChanged(activity)
            }
        }
    }

    /**
     * A duplicate registration is ignored, so each listener gets one callback per event.
     */
    fun addListener(onActivityChangeListener: OnActivityChangeListeners) {
        if (!listeners.contains(onActivityChangeListener)) {
            listeners.add(onActivityChangeListener)
        }
    }

    fun onCreate(activity: AppCompatActivity) {
        updateActivities(activity)
    }

    /**
     * Only the activity currently held is cleared. Destroying an older MainActivity after a newer
     * one replaced it leaves baseActivity untouched.
     */
    fun onDestroy(activity: AppCompatActivity) {
        if (baseActivity == activity && activity is MainActivity) {
            baseActivity = null
            for (listener in listeners) {
                listener.onHomeActivityDestroyed(activity)
            }
        }
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    fun onResume(activity: AppCompatActivity) {
        updateActivities(activity)
    }

    fun removeOnActivityChangeListener(onActivityChangeListener: OnActivityChangeListeners) {
        listeners.remove(onActivityChangeListener)
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it needs.
     */
    interface OnActivityChangeListeners {
        fun onHomeActivityChanged(activity: AppCompatActivity) {}
        fun onCurrentActivityChanged(activity: AppCompatActivity) {}
        fun onHomeActivityDestroyed(activity: AppCompatActivity) {}
    }
}
