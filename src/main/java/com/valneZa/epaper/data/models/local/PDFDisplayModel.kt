package com.valneZa.epaper.data.models.local

import com.valneZa.epaper.data.models.network.PageBox

/**
 * A page as the PDF pager shows it; boxes are in the page's units, pageWidth gives their scale.
 */
class PDFDisplayModel(
    val boxes: List<PageBox>?,
    val pdfFilePath: String,
    val thumbFilePath: String,
    val pageWidth: Float?,
    val editionName: String,
    val department: String?
)
