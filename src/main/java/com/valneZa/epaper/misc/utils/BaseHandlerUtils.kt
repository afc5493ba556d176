package com.valneZa.epaper.misc.utils

import android.os.Handler
import android.os.Looper

import javax.inject.Inject

/**
 * Hands work back to the main thread, for example results computed on a background executor.
 */
class BaseHandlerUtils @Inject constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        handler.post(block)
    }

    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        handler.postDelayed(block, delayMillis)
    }
}
