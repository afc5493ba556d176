/*
 * Renders the pages of a paged PDF reader one at a time, starting with the current page and then
 * its neighbours. Views arrive through bindView and leave through unbindView, and
 * onCurrentPageChange rebuilds the queue of positions to render. render takes the head of that
 * queue, wraps its view and configurator in a RenderTask, and moves on to the next head when the
 * task reports RENDERED or ERROR. Positions that finished rendering are remembered and skipped
 * until their view is unbound.
 */
package com.valneZa.epaper.ui.customElements.editions

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.PDFView.Configurator
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.valneZa.epaper.misc.extensions.widget.getOnRenderListener
import com.valneZa.epaper.misc.helpers.L
import java.util.LinkedList

class PDFRenderController {

    /**
     * Maps a position to its currently bound view and configurator; an entry exists only between
     * bindView and unbindView.
     */
    private val pdfViewsMap = mutableMapOf<Int, Pair<PDFView, Configurator>>()
    private val renderQueue = LinkedList<Int>()
    private var currentPage = -1
    /**
     * Holds positions whose task reached RENDERED without being cancelled. Errors are not
     * recorded, so a failed page is tried again when a new queue includes it.
     */
    private var renderedPositions = mutableSetOf<Int>()
    private var expectingPosition = -1
    /**
     * Stays true while a task chain is running. render clears it only when the queue runs dry or
     * its head has no bound view.
     */
    private var isRendering = false
    private var renderTaskPositions = mutableMapOf<Int, RenderTask>()

    private fun buildRenderQueue(currentPage: Int) {
        renderQueue.clear()
        renderQueue.add(currentPage)

        // Page 0 has no previous page, so two following pages are queued instead: 0 gives [0, 1,
        // 2], while 5 gives [5, 4, 6].
        if (currentPage == 0) {
            renderQueue.add(currentPage + 1)
            renderQueue.add(currentPage + 2)
        } else {
            renderQueue.add(currentPage - 1)
            renderQueue.add(currentPage + 1)
        }

        L.d("pdfviewer render array $renderQueue")
    }

    private fun render() {
        if (renderQueue.isEmpty()) {
            isRendering = false
            return
        }

        val position = renderQueue.peek()

        // Already rendered heads are dropped, and the next one is checked at once.
        if (renderedPositions.contains(position)) {
            renderQueue.pop()
            render()
            return
        }

        // The head stays in the queue, so the chain pauses here until bindView supplies that
        // position and calls tryRender.
        if (!pdfViewsMap.containsKey(position)) {
            isRendering = false
            return
        }

        isRendering = true
        renderQueue.pop()

        L.d("pdfviewer render $position $renderQueue")

        val pair = pdfViewsMap[position]!!

        val task = RenderTask(position, pair, object : RenderTask.RenderTaskListener {
            override fun onRenderTaskStateChange(state: Int, isTerminate: Boolean) {
                if (state == RenderTask.RENDERED) {
                    L.d("pdfv rendered $position $isTerminate")

                    // A cancelled task still reports RENDERED, but its view was unbound, so the
                    // position must not count as rendered.
                    if (!isTerminate) {
                        renderedPositions.add(position)
                    }

                    handle()
                }

                // A failed page is not marked rendered, but the chain still continues with the
                // next position.
                if (state == RenderTask.ERROR) {
                    handle()
                }
            }

            private fun handle() {
                renderTaskPositions.remove(position)

                L.d("pdfv remove position $position")

                render()
            }
        })

        renderTaskPositions[position] = task
        task.execute()

        for ((position, _) in renderTaskPositions) {
            L.d("pdfv render currently $position ${renderTaskPositions.size}")
        }
    }

    private fun tryRender() {
        // Starts a chain only when none is active, because a running task's completion already
        // calls render, which reads the current queue.
        if (!isRendering && renderTaskPositions.isEmpty()) {
            render()
        }
    }

    fun bindView(position: Int, pdfView: PDFView, config: Configurator) {
        pdfViewsMap.remove(position)
        pdfViewsMap[position] = Pair(pdfView, config)

        // A view rebound for a page rendered before gets its render callback at once with 0 pages,
        // and render later skips that position without loading it again.
        if (renderedPositions.contains(position)) {
            config.getOnRenderListener().onInitiallyRendered(0)
        }

        // The queue waits at its head for that position's view (see render).
        if (position == currentPage || position == renderQueue.peek() || !renderedPositions.contains(currentPage)) {
            tryRender()
        }
    }

    fun onCurrentPageChange(currentPage: Int) {
        if (this.currentPage != currentPage) {
            this.currentPage = currentPage
            buildRenderQueue(currentPage)
            // If a task is still running, its completion will call render on the new queue.
            // Otherwise the flag is reset so tryRender can start a fresh chain.
            if (renderTaskPositions.isEmpty()) {
                isRendering = false
                tryRender()
            }
        }
    }

    fun onExpectedPositionChanged(expectingPosition: Int) {
        if (this.expectingPosition == expectingPosition) {
            return
        }

        L.d("pdfviewer expecting position $expectingPosition $isRendering $renderQueue")
    }

    fun unbindView(position: Int) {
        val currentData = pdfViewsMap.remove(position)

        val task = renderTaskPositions[position]

        val currentlyRendered = task?.activePdfView()
        val toBeUnbind = currentData?.first

        // When this position's task is driving the same view, cancelling lets the task recycle it
        // once loading has reached LOADED; otherwise the view is recycled here. With neither a
        // view nor a task, both sides are null and nothing is recycled.
        if (currentlyRendered == toBeUnbind) {
            task?.cancel()
        } else {
            toBeUnbind?.recycle()
        }

        // Forgetting the position makes a later bind render it again.
        renderedPositions.remove(position)
        renderTaskPositions.remove(position)

        L.d("pdfviewer unbind position $position")
    }

    /**
     * Wraps one load of a PDFView. It hooks the configurator's callbacks, tracks the state, and
     * forwards each change to outListener after applying any pending cancel.
     */
    class RenderTask(val position: Int, val data: Pair<PDFView, Configurator>, var outListener: RenderTaskListener) {

        var listener: RenderTaskListener = object : RenderTaskListener {
            override fun onRenderTaskStateChange(state: Int, isTerminate: Boolean) {
                // Runs first, so a cancelled task recycles its view as soon as the state reaches
                // LOADED or later.
                tryCancel(state)
                outListener.onRenderTaskStateChange(state, isTerminate)
            }
        }

        val onRenderListener: CustomOnRenderListener = object : CustomOnRenderListener {
            override var originalListener: OnRenderListener? = null

            // Marks the task rendered before chaining to the render listener the configurator had
            // before prepare.
            override fun onInitiallyRendered(nbPages: Int) {
                state = RENDERED
                listener.onRenderTaskStateChange(state, isCancelled)
                originalListener?.onInitiallyRendered(nbPages)
            }
        }

        var isCancelled = false
        var state = IDLE

        fun activePdfView() = data.first

        private fun prepare() {
            val config = data.second

            // Keeps the previously set render listener so that it still receives
            // onInitiallyRendered.
            val originalOnRenderListener = config.getOnRenderListener()
            onRenderListener.originalListener = originalOnRenderListener

            config.onRender(onRenderListener)

            config.onLoad {
                state = LOADED

                listener.onRenderTaskStateChange(state, isCancelled)
            }
            config.onError {
                state = ERROR

                listener.onRenderTaskStateChange(state, isCancelled)
            }
            config.onPageError { _, _ ->
                state = ERROR

                listener.onRenderTaskStateChange(state, isCancelled)
            }
        }

        fun execute() {
            // Listeners are attached before load, so the configurator carries them when loading
            // starts.
            prepare()
            data.second.load()
        }

        fun cancel() {
            isCancelled = true
            // If the state has not reached LOADED yet, the recycle is deferred to the next state
            // change passing through listener.
            tryCancel(state)
        }

        private fun tryCancel(state: Int) {
            // Relies on the constant order: LOADED, RENDERED and ERROR are all at least LOADED,
            // while IDLE is not.
            if (isCancelled && state >= LOADED) {
                data.first.recycle()
            }
        }

        interface RenderTaskListener {
            fun onRenderTaskStateChange(state: Int, isTerminate: Boolean)
        }

        interface CustomOnRenderListener: OnRenderListener {
            var originalListener: OnRenderListener?
        }

        companion object {
            const val IDLE = 0
            const val LOADED = 1
            const val RENDERED = 2
            const val ERROR = 3
        }
    }
}
