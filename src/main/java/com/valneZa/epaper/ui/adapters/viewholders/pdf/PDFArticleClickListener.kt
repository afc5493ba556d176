package com.valneZa.epaper.ui.adapters.viewholders.pdf

/**
 * A tap on an article box of a PDF page.
 */
interface PDFArticleClickListener {
    fun onArticleClick(articleId: String, pageIndex: Int)
}
