package com.valneZa.epaper.misc.exectors

import java.util.concurrent.Executor

import javax.inject.Inject

/**
 * Runs blocks on the background executor; callers get no result back on the calling thread.
 */
class AsyncManager @Inject constructor(private val executor: Executor) {

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
