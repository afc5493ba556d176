package com.valneZa.epaper.domain.editions

import javax.inject.Inject

/**
 * Loads the demo editions for the demo screen's listener; results of loads started before
 * cancelLoading are dropped.
 */
class DemoEditionsManager @Inject constructor(private val demoEditionProvider: DemoEditionProvider) {

    private var listener: EditionLoadMangerListener? = null
    private var generation = 0

    fun init(listener: EditionLoadMangerListener) {
        this.listener = listener
    }

    fun loadData() {
        val current = ++generation
        demoEditionProvider.loadDemoEditions { editions ->
            if (current == generation) listener?.onEditionsLoaded(editions, false)
        }
    }

    fun cancelLoading() {
        generation++
    }
}
