/*
 * Runs the main screen against editions e1 and e2 served by the rule's server. It checks what the
 * app keeps under editions/<id> in its cache as rows are tapped and long-tapped, and as the
 * activity is stopped and restarted. setUp serves both editions and fetches the config before each
 * launch, so the paywall is already off when the list loads. Downloads and list loads finish
 * asynchronously, so each step waits with waitFor on the helpers status and dialogMessage before
 * checking.
 */
package com.valneZa.epaper.domain.editions

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ch.tdg.ePaper.R
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.idle
import com.valneZa.epaper.launch
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.rows
import com.valneZa.epaper.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.epaper.EditionDataMaker

/**
 * The stored editions of the main screen, on the app's own graph and the stand-in server, with the
 * paywall off by remote config: a failed download, the stored-editions limit, the refresh when the
 * app comes back, the deletion, the stored list.
 */
@RunWith(RobolectricTestRunner::class)
class EditionsFlowTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication() as EPApplication

    @Before
    fun setUp() {
        EditionDataMaker.make(standIn.data, "e1", "1", "2026-12-16", 2, 2, "p1", "3.00")
        EditionDataMaker.make(standIn.data, "e2", "1", "2026-12-17", 2, 2, "p1", "3.00")
        standIn.config(""""paywallDisabledStatus": "1"""")
        standIn.fetchConfig()
    }

    @Test
    fun aFailedDownloadLeavesNothingStored() {
        // Deleting one of e2's files on the server makes its download fail.
        File(standIn.data, "e2/thumb1.png").delete()
        val main = launch().get()
        // The list shows e2 in row 0, as the cache paths checked below show.
        waitFor { rows(main).size == 2 }
        rows(main)[0].root.performClick()

        waitFor { dialogMessage() == main.getString(R.string.EditionDownloadFailed) }
        // After the failure, no editions/e2 folder is left, and the row offers Download again.
        assertFalse(File(app.cacheDir, "editions/e2").exists())
        assertEquals("Download", status(main, 0))
    }

    @Test
    fun atTheLimitACancelledDialogAsksAgainAndDeletingTheOldestStoresTheNext() {
        // With a limit of one stored edition, a second download has to ask before it stores
        // anything.
        app.appComponent.customPreferences.setMaxCacheEditionsCount(1)
        val main = launch().get()
        waitFor { rows(main).size == 2 }
        rows(main)[0].root.performClick()
        // Storing e2 from row 0 fills the limit.
        waitFor { status(main, 0) == "Read" }

        // While the dialog asks, the row shows its progress; after Cancel its status, and a tap asks again.
        rows(main)[1].root.performClick()
        // Idling lets the tap's dialog and progress bar appear before they are checked.
        idle()
        assertEquals(View.VISIBLE, rows(main)[1].ieProgressBar.visibility)
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(View.VISIBLE, rows(main)[1].ieStatusTextView.visibility)
        rows(main)[1].root.performClick()
        // A tap after Cancel builds a new dialog rather than showing the dismissed one again.
        assertNotSame(asked, ShadowDialog.getLatestDialog())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { status(main, 1) == "Read" }
        // Confirming deleted e2, the edition stored first, to make room for e1 in row 1.
        assertEquals("Download", status(main, 0))
        assertFalse(File(app.cacheDir, "editions/e2").exists())
    }

    @Test
    fun aStoredEditionIsRenewedWhenTheAppComesBackAfterAPageChangedAndALongTapDeletesIt() {
        val controller = launch()
        val main = controller.get()
        waitFor { rows(main).size == 2 }
        rows(main)[0].root.performClick()
        waitFor { status(main, 0) == "Read" }

        // Page 2 gets a third article.
        EditionDataMaker.page(File(standIn.data, "e2"), "e2", 1, 3)
        // Along with the new page content, the server's page file gets a modification time a
        // minute in the future before the app comes back.
        File(standIn.data, "e2/page1.pdf").setLastModified(System.currentTimeMillis() + 60_000)
        // Stopping and then restarting the activity is the lifecycle of the app leaving and coming
        // back.
        controller.pause().stop()
        controller.restart().resume()
        // The new article's JSON in the cached page folder shows that the stored edition was
        // fetched again.
        waitFor { File(app.cacheDir, "editions/e2/webpage/page1/e2_1_2.json").exists() }

        // Confirming the long tap's dialog must remove both the folder and the Read status.
        rows(main)[0].root.performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { status(main, 0) == "Download" && !File(app.cacheDir, "editions/e2").exists() }
    }

    @Test
    fun withTheServerDownTheNextStartShowsTheStoredList() {
        val first = launch().get()
        waitFor { rows(first).size == 2 }
        // The first launch has loaded the list. With the server stopped, the second launch can
        // only show the two rows the app kept.
        standIn.server.stop()

        val main = launch().get()
        waitFor { rows(main).size == 2 }
    }

    /**
     * The status text of a row, such as Download or Read.
     */
    private fun status(main: MainActivity, row: Int) = rows(main)[row].ieStatusTextView.text.toString()

    /**
     * Null while no dialog has been shown, or when the latest dialog has no message view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
