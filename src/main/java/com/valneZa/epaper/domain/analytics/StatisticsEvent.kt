package com.valneZa.epaper.domain.analytics

import android.os.Bundle

/**
 * One analytics event: its name and its parameters.
 */
class StatisticsEvent(val eventName: String) {

    val bundle = Bundle()

    fun putString(key: String, value: String?) {
        bundle.putString(key, value)
    }

    /**
     * The category, action and (when given) label of the event.
     */
    fun addBaseEventParameters(category: String, action: String?, label: String? = null) {
        putString(KEY_CATEGORY, category)
        putString(KEY_ACTION, action)
        label?.let { putString(KEY_LABEL, it) }
    }

    companion object {
        private const val KEY_CATEGORY = "category"
        private const val KEY_ACTION = "action"
        private const val KEY_LABEL = "label"

        /**
         * Firebase Analytics keeps at most 100 characters of a parameter value.
         */
        private const val MAX_STRING_SIZE = 100

        fun limitStringSize(s: String): String = s.take(MAX_STRING_SIZE)
    }
}
