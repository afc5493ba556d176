/*
 * Pages a list of PDFDisplayModel through a ViewPager, using PDFiumViewHolder instances placed in
 * the BasePagerAdapter pool under a single item type. Every holder shares this adapter's
 * pdfRenderController. The controller is told the current page whenever currentPage is set or an
 * item is instantiated, and it learns expected positions through expectedPositionChanged.
 */
package com.valneZa.epaper.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.valneZa.epaper.data.models.local.PDFDisplayModel
import com.valneZa.epaper.domain.editions.details.DetailsOpenController
import com.valneZa.epaper.misc.helpers.L
import com.valneZa.epaper.ui.adapters.viewholders.BasePagerViewHolder
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFArticleClickListener
import com.valneZa.epaper.ui.adapters.viewholders.pdf.PDFiumViewHolder
import com.valneZa.epaper.ui.customElements.editions.PDFRenderController
import com.valneZa.h24.epaper.databinding.ItemPdfiumElementBinding

class PDFViewPagerAdapter(private val context: Context,
                          private var pages: List<PDFDisplayModel>,
                          private val detailsOpenController: DetailsOpenController,
                          private var articleClickListener: PDFArticleClickListener)
    : BasePagerAdapter<PDFDisplayModel, ItemPdfiumElementBinding>() {

    companion object {
        const val INIT_VIEW_COUNT = 2
        const val ITEM_TYPE = 0
    }

    var currentPage = 0
        set(value) {
            // The controller is notified before the new value is stored in the field.
            pdfRenderController.onCurrentPageChange(value)
            field = value
        }

    /**
     * Must stay declared above the init block. Initializers run in textual order, and
     * initDetailsView passes this controller to each holder it creates.
     */
    var pdfRenderController = PDFRenderController()
    var expectedPositionChanged: (Int) -> Unit

    init {
        initDetailsView()
        // The lambda reads pdfRenderController when it is called, not when it is created.
        expectedPositionChanged = { position ->
            pdfRenderController.onExpectedPositionChanged(position)
        }
    }

    override fun getCount() = pages.size

    private fun createViewHolder(): BasePagerViewHolder<PDFDisplayModel, ItemPdfiumElementBinding> {
        return PDFiumViewHolder(context, detailsOpenController, articleClickListener, pdfRenderController)
    }

    override fun getTypeForPosition(position: Int) = ITEM_TYPE

    fun initDetailsView() {
        // Pre-creates INIT_VIEW_COUNT (2) holders under ITEM_TYPE. Because getTypeForPosition
        // always returns ITEM_TYPE, every page can draw from them.
        for (i in 0 until INIT_VIEW_COUNT) {
            putElementToRecycledViews(ITEM_TYPE, createViewHolder())
        }
    }

    override fun provideViewHolderForPosition(position: Int): BasePagerViewHolder<PDFDisplayModel, ItemPdfiumElementBinding> {
        return createViewHolder()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        L.d("pdfViewer instantiateItem $position ${(container as ViewPager).currentItem}")
        // call super to create view properly
        val view = super.instantiateItem(container, position) as View
        // Reports the pager's current item, not the position being created. For example,
        // instantiating page 4 while page 3 is shown reports 3.
        pdfRenderController.onCurrentPageChange(container.currentItem)
        // Binding comes after super.instantiateItem so the view exists first. If no holder is
        // found for the view, the page is left unbound.
        getViewHolderByView(view)?.onBind(position, pages[position])
        return view
    }

    /**
     * POSITION_NONE makes ViewPager re-instantiate every page on notifyDataSetChanged, so each
     * page is bound again against the current pages list.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
