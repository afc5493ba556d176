package com.valneZa.epaper.ui.adapters.items.edition

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.local.SupplementPair
import com.valneZa.epaper.data.models.network.Inlay
import com.valneZa.epaper.domain.editions.EditionStatusManager
import com.valneZa.epaper.ui.adapters.MainGroupAdapter
import com.valneZa.h24.epaper.databinding.ItemEdtionBinding
import com.xwray.groupie.Section
import com.xwray.groupie.ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The edition row of the lists: its status from download and access, and its supplements.
 */
@RunWith(RobolectricTestRunner::class)
class EditionItemTest {

    private val clicks = mutableListOf<String>()

    private val listener = object : EditionItemListener {
        override fun onEditionClick(edition: RefinedLightEdition) { clicks += "open ${edition.editionId}" }
        override fun onEditionLongClick(edition: RefinedLightEdition) { clicks += "delete ${edition.editionId}" }
        override fun onSupplementExpandClick(pair: SupplementPair) { clicks += "expand ${pair.refinedEdition?.editionId}" }
        override fun onSupplementCollapseClick(edition: RefinedLightEdition) { clicks += "collapse ${edition.editionId}" }
    }

    @Test
    fun statusShowsReadWhenDownloadedTheProgressWhileLoadingElseDownloadOrThePrice() {
        val items = listOf(
            EditionItem(edition("a", EditionStatusManager.STATUS_DOWNLOADED), listener),
            EditionItem(edition("b", EditionStatusManager.STATUS_NOT_PURCHASED), listener).apply { progress = 40 },
            EditionItem(edition("c", EditionStatusManager.STATUS_ACCESSIBLE), listener).apply { isAccessGranted = true },
            EditionItem(edition("d", EditionStatusManager.STATUS_NOT_PURCHASED), listener))
        val rows = show(items)

        assertEquals(View.VISIBLE, rows[0].ieDownloadedImageView.visibility)
        assertEquals("Read", rows[0].ieStatusTextView.text.toString())
        assertEquals(View.VISIBLE, rows[1].ieProgressBar.visibility)
        assertEquals(40, rows[1].ieProgressBar.progress)
        assertEquals("Download", rows[2].ieStatusTextView.text.toString())
        assertEquals("3.00", rows[3].ieStatusTextView.text.toString())
        assertEquals("Thursday 17 December 2026", rows[3].ieDateTextView.text.toString())
        assertEquals(View.GONE, rows[3].ieDownloadedImageView.visibility)

        rows[3].root.performClick()
        rows[0].root.performLongClick()
        assertEquals(listOf("open d", "delete a"), clicks)
    }

    @Test
    fun supplementsOfTheEditionAreListedAndAnOpenedOneShowsItsNameAndCloses() {
        val parent = edition("a", EditionStatusManager.STATUS_ACCESSIBLE)
        val supplement = edition("a-mag", EditionStatusManager.STATUS_ACCESSIBLE).apply { parentEditionId = "a" }
        val pair = SupplementPair(Inlay("a-mag", "9", "Magazine"), supplement)
        parent.supplements += pair
        val item = EditionItem(parent, listener)

        val row = show(listOf(item))[0]
        assertEquals(1, row.ieSupplementsItemsContainer.childCount)
        assertEquals(1, row.ieSupplementsImagesContainer.childCount)
        row.ieSupplementsItemsContainer.getChildAt(0).performClick()

        item.openedSupplement = pair
        val opened = show(listOf(item))[0]
        assertEquals(View.VISIBLE, opened.ieSupplementName.visibility)
        assertEquals("Magazine", opened.ieSupplementName.text.toString())
        opened.root.performClick()
        opened.ieCloseSupplementButton.performClick()
        assertEquals(listOf("expand a-mag", "open a-mag", "collapse a"), clicks)
    }

    private fun edition(id: String, status: Int) =
        RefinedLightEdition(id, null, "2026-12-17", "Thursday 17 December 2026", status, "1", "3.00", "p-$id", null)

    private fun show(items: List<EditionItem>): List<ItemEdtionBinding> {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = MainGroupAdapter<ViewHolder>().apply { add(Section(items)) }
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { ItemEdtionBinding.bind(list.getChildAt(it)) }
    }
}
