package com.valneZa.epaper.misc.extensions

import com.valneZa.epaper.misc.helpers.L

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Starts the block in its own job on the given context. An exception that the block throws is
 * only logged, so it never reaches the caller or crashes the app.
 */
fun launchSilent(context: CoroutineContext = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): Job {
    val handler = CoroutineExceptionHandler { _, throwable -> L.printStackTrace(throwable) }
    return CoroutineScope(context + Job()).launch(handler, block = block)
}

/**
 * The same, called on the context: ioContext.launchSilent { }.
 */
@JvmName("launchSilentOn")
fun CoroutineContext.launchSilent(block: suspend CoroutineScope.() -> Unit): Job = launchSilent(this, block = block)
