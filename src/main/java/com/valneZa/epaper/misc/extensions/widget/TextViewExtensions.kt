/*
 * Builds styled TextView text. One helper puts a tinted external-link arrow image at the end of a
 * link. Others set two-part strings where one part uses the bold font and the other the regular
 * one, through CustomTypefaceSpan. The page label uses the same split with a one-based page
 * number.
 */
package com.valneZa.epaper.misc.extensions.widget

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import ch.tdg.ePaper.R

import com.valneZa.epaper.misc.extensions.android.convertDpToPixels
import com.valneZa.epaper.misc.extensions.android.tint
import com.valneZa.epaper.misc.ui.span.CustomTypefaceSpan
import com.valneZa.epaper.misc.ui.span.VerticalAlignmentImageSpan

/**
 * The character the arrow image span is drawn over.
 */
const val ARROW_STRING = "\u2197"

fun TextView.fixLinkEndArrow() {
    val link = text.toString()
    val newLink: String
    // An existing arrow gets two spaces put before it, so "Site ↗" becomes "Site   ↗". Text
    // without one gets the arrow appended, so "Site" becomes "Site  ↗".
    if (link.contains(ARROW_STRING)) {
        newLink = link.replace(ARROW_STRING, "  $ARROW_STRING")
    } else {
        newLink = "$link  $ARROW_STRING"
    }
    val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_arrow_external_link, null)

    // If the drawable cannot be loaded, the text is left unchanged.
    drawable?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        tint(ContextCompat.getColor(context, R.color.base_color))
        val span = SpannableStringBuilder(newLink)
        val image = VerticalAlignmentImageSpan(this, ImageSpan.ALIGN_BASELINE)
        // The image is shifted by 4dp from its baseline position.
        image.setVerticalAlignmentAdjustValue(convertDpToPixels(context, 4))
        // The span covers only the final character, so the image replaces the arrow when the arrow
        // ends the text.
        span.setSpan(image, newLink.length - 1, newLink.length, 0)

        text = span
    }
}

fun TextView.setAboText() {
    text = context.getString(R.string.FAQButtonText)
    // Reads back the string just set and strips the arrow character from it.
    text = text.toString().replace(ARROW_STRING, "")
}

private fun TextView.boldPartText(firstPart: String, lastPart: String, isFirstPartBold: Boolean): SpannableStringBuilder {
    val font = ResourcesCompat.getFont(context, R.font.sspro_regular)
    val bold = ResourcesCompat.getFont(context, R.font.sspro_bold)
    // The space belongs to the second span. For "Page" and "3", the first span covers 0..4 and the
    // second covers 4..6.
    val wholeString = "$firstPart $lastPart"
    val span = SpannableStringBuilder(wholeString)
    span.setSpan(CustomTypefaceSpan("", if (isFirstPartBold) bold else font), 0, firstPart.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    span.setSpan(CustomTypefaceSpan("", if (isFirstPartBold) font else bold), firstPart.length, wholeString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return span
}

fun TextView.setFirstPartBoldText(firstPart: String, lastPart: String) {
    text = boldPartText(firstPart, lastPart, true)
}

fun TextView.setLastPartBoldText(firstPart: String, lastPart: String) {
    text = boldPartText(firstPart, lastPart, false)
}

fun TextView.setPageCategoryText(currentPageNumber: Int) {
    var currentPageString = context.getString(R.string.PageNumber)
    // Removing " %d" leaves only the label, assuming the resource contains exactly that format
    // token.
    currentPageString = currentPageString.replace(" %d", "")

    // Converts the zero-based index to a displayed number, so 0 shows as "1".
    val pageNumber = (currentPageNumber + 1).toString()
    val font = ResourcesCompat.getFont(context, R.font.sspro_regular)
    val bold = ResourcesCompat.getFont(context, R.font.sspro_bold)
    val wholeString = "$currentPageString $pageNumber"
    val span = SpannableStringBuilder(wholeString)
    // The label and its trailing space are regular and the number is bold. With "Page" and "5",
    // regular covers 0..5 and bold covers 5..6.
    span.setSpan(CustomTypefaceSpan("", font), 0, currentPageString.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    span.setSpan(CustomTypefaceSpan("", bold), currentPageString.length + 1, currentPageString.length + 1 + pageNumber.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = span
}
