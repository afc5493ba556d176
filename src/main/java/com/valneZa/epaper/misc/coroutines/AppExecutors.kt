package com.valneZa.epaper.misc.coroutines

import kotlinx.coroutines.Dispatchers

import kotlin.coroutines.CoroutineContext

/**
 * Coroutine contexts for main-thread work and for blocking IO.
 */
class AppExecutors(
    val uiContext: CoroutineContext = Dispatchers.Main,
    val ioContext: CoroutineContext = Dispatchers.IO
)
