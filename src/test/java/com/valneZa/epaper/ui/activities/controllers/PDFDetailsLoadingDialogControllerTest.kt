/*
 * Checks that the loading dialog controller keeps the progress dialog up only until the awaited
 * page finishes, runs the open callback once, and forgets the awaited page once the progress is
 * cancelled. Each test gets a fresh controller over a DialogUtils bound to a set-up activity, and
 * opened counts how often the callback ran.
 */
package com.valneZa.epaper.ui.activities.controllers

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.valneZa.epaper.misc.utils.DialogUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PDFDetailsLoadingDialogControllerTest {

    private val dialogUtils = DialogUtils(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
    private val controller = PDFDetailsLoadingDialogController(dialogUtils)
    private var opened = 0

    @Test
    fun progressShowsUntilTheAwaitedPageIsLoaded() {
        controller.showDialog(3) { opened++ }
        assertTrue(dialogUtils.isProgressDialogVisible)

        // Page 2 is not the awaited page 3, so the dialog stays and nothing opens.
        controller.onPageLoadingFinished(2)
        assertTrue(dialogUtils.isProgressDialogVisible)

        controller.onPageLoadingFinished(3)
        assertFalse(dialogUtils.isProgressDialogVisible)
        assertEquals(1, opened)

        // A later file of the same page opens nothing again.
        controller.onPageLoadingFinished(3)
        assertEquals(1, opened)
    }

    @Test
    fun cancellingTheProgressForgetsTheAwaitedPage() {
        controller.showDialog(3) { opened++ }

        // A cancelled dialog reaches its cancel listener through a message on the main looper, so
        // the looper is idled before page 3 finishes; without it the controller would still be
        // waiting and would open.
        dialogUtils.cancelProgressDialog()
        shadowOf(Looper.getMainLooper()).idle()
        controller.onPageLoadingFinished(3)

        assertFalse(dialogUtils.isProgressDialogVisible)
        assertEquals(0, opened)
    }
}
