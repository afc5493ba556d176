package com.valneZa.epaper.ui.adapters.viewholders.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.valneZa.epaper.data.models.local.PDFDisplayModel
import com.valneZa.epaper.domain.editions.details.DetailsOpenController
import com.valneZa.epaper.ui.adapters.viewholders.BasePagerViewHolder
import com.valneZa.epaper.ui.customElements.editions.PDFRenderController
import com.valneZa.h24.epaper.databinding.ItemPdfiumElementBinding
import java.io.File

/**
 * A PDF page of the pager: its file is loaded through the render controller, which renders the
 * current page first, and a tap on one of its article boxes (the smallest that holds the tap, as
 * the boxes come sorted by area) opens the article where DetailsOpenController allows it.
 */
@SuppressLint("ClickableViewAccessibility")
class PDFiumViewHolder(context: Context,
                       private val detailsOpenController: DetailsOpenController,
                       private val click: PDFArticleClickListener,
                       private val renderController: PDFRenderController)
    : BasePagerViewHolder<PDFDisplayModel, ItemPdfiumElementBinding>(ItemPdfiumElementBinding.inflate(LayoutInflater.from(context))) {

    private var model: PDFDisplayModel? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onTap(e.x, e.y)
            return true
        }
    })

    init {
        binding.ipePDFView.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
    }

    override fun onBind(position: Int, data: PDFDisplayModel) {
        super.onBind(position, data)
        model = data
        binding.ipeProgressBar.visibility = View.VISIBLE
        val configurator = binding.ipePDFView.fromFile(File(data.pdfFilePath))
            .onRender { binding.ipeProgressBar.visibility = View.GONE }
        renderController.bindView(position, binding.ipePDFView, configurator)
    }

    override fun onRecycle() {
        renderController.unbindView(position)
        model = null
        super.onRecycle()
    }

    /**
     * x and y are in view pixels; the boxes are in the page's units, pageWidth of them across the
     * view's width.
     */
    fun onTap(x: Float, y: Float) {
        val data = model ?: return
        val pageWidth = data.pageWidth ?: return
        val width = binding.ipePDFView.width
        if (width == 0 || pageWidth <= 0f) return
        val pageX = x * pageWidth / width
        val pageY = y * pageWidth / width
        val box = data.boxes?.firstOrNull { box ->
            box.id != null && box.x != null && box.y != null && box.width != null && box.height != null
                    && pageX >= box.x && pageX <= box.x + box.width && pageY >= box.y && pageY <= box.y + box.height
        } ?: return
        if (detailsOpenController.isDetailsCouldBeOpened()) {
            click.onArticleClick(box.id!!, position)
        }
    }
}
