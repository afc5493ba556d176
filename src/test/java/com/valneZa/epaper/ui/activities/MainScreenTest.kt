/*
 * Runs MainActivity under Robolectric against the server held by StandInServerRule and checks the
 * edition list, downloads, supplements, the login bar, dialogs driven by the remote config, and
 * the connectivity dialog. setUp writes two editions, the config and the accounts, then calls
 * fetchConfig so that a config is already active when the activity starts. A test that changes the
 * config afterwards either calls fetchConfig again or lets a resume fetch it. launch() returns a
 * controller whose pause, stop, restart and resume take the screen through the background and
 * back, which is where the fetched config is applied. Results are read through rows(), the latest
 * dialog shadow, the started intents and the FirebaseAnalytics log tag.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ch.tdg.ePaper.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.idle
import com.valneZa.epaper.launch
import com.valneZa.epaper.rows
import com.valneZa.epaper.waitFor
import com.valneZa.h24.epaper.BuildConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import standin.epaper.EPaperStandInServer
import standin.epaper.EditionDataMaker

/**
 * The main screen on the app's own graph, its editions from the stand-in server and its C1
 * accounts from a file.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule
    val standIn = StandInServerRule()

    /**
     * The cast requires the manifest's application to be an EPApplication; its cacheDir is where
     * the downloaded editions are checked.
     */
    private val app = RuntimeEnvironment.getApplication() as EPApplication

    @Before
    fun setUp() {
        // Two editions on consecutive days, so the list shows two rows unless a test adds more.
        EditionDataMaker.make(standIn.data, "e1", "1", "2026-12-16", 2, 2, "p1", "3.00")
        EditionDataMaker.make(standIn.data, "e2", "1", "2026-12-17", 2, 2, "p2", "3.00")
        standIn.config()
        // Provides the accounts that the login tests sign in with.
        standIn.accounts()
        // The config of an earlier run is active from the start, as the app's own fetch leaves it.
        standIn.fetchConfig()
    }

    @Test
    fun aDownloadMarksItsItemAndTheStoredEditionOpensWithTheServerStopped() {
        // e2 has a supplement, which (no region chosen) has a row of its own too.
        File(standIn.data, "e2/edition.json").writeText("""{"editionDefId": "1", "publicationDate": "2026-12-17", "productId": "p2",
            "price": "3.00", "inlays": [{"editionId": "a2", "editionDefId": "9", "name": "Magazine"}]}""")
        // a2 has no product or price. With e1, e2 and a2, the list has three rows.
        EditionDataMaker.make(standIn.data, "a2", "9", "2026-12-17", 1, 1, null, null)
        // With the paywall disabled, the tap on a row downloads the edition. fetchConfig makes
        // this config active before the start.
        standIn.config(""""paywallDisabledStatus": "1"""")
        standIn.fetchConfig()
        val main = start()
        waitFor { rows(main).size == 3 }
        // Row 0 is e2, the later of the two dates, and its date is formatted in French.
        assertEquals("jeudi 17 décembre 2026", rows(main)[0].ieDateTextView.text.toString())

        // An opened supplement shows its name, and its close mark the edition again.
        rows(main)[0].ieSupplementsItemsContainer.getChildAt(0).performClick()
        idle()
        assertEquals(View.VISIBLE, rows(main)[0].ieSupplementName.visibility)
        rows(main)[0].ieCloseSupplementButton.performClick()
        idle()
        assertEquals(View.GONE, rows(main)[0].ieSupplementName.visibility)

        // This tap downloads e2. Its status then reads Read, the downloaded mark shows, the PDF
        // screen is started, and the files are under cacheDir/editions/e2.
        rows(main)[0].root.performClick()
        waitFor { rows(main)[0].ieStatusTextView.text.toString() == "Read" }
        assertEquals(View.VISIBLE, rows(main)[0].ieDownloadedImageView.visibility)
        assertEquals(PDFViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(File(app.cacheDir, "editions/e2").exists())

        // With the server stopped, the second tap can open the PDF only from the stored files.
        standIn.server.stop()
        // The static flag is cleared before the second tap, because the test expects the PDF
        // screen to start again.
        PDFViewActivity.isPDFViewActivityOpened = false
        rows(main)[0].root.performClick()
        // peek rather than next, so that repeated checks of the condition do not remove the intent
        // they are looking for.
        waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == PDFViewActivity::class.java.name }
    }

    @Test
    fun loginWithAWrongPasswordShowsTheErrorAndARightOneTheNameAndLogsTheLogin() {
        val main = start()
        val bar = main.binding.amLoginBar
        bar.loginbarLoginButton.performClick()
        bar.loginbarUserNameEditText.setText("anna@muster.example")
        bar.loginbarUserPasswordEditText.setText("wrong")
        bar.loginbarBigLoginButton.performClick()
        // A wrong password must lead to a dialog whose message is the WrongLoginData string.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == main.getString(R.string.WrongLoginData) }
        assertEquals(0, loginEvents())

        bar.loginbarUserPasswordEditText.setText("secret")
        bar.loginbarBigLoginButton.performClick()
        // The name is read from the toolbar's login container, because the login bar itself is
        // hidden after a successful login.
        val name = main.findViewById<View>(R.id.toolbarLoginContainer)!!.findViewById<TextView>(R.id.ulvUserNameTextView)!!
        waitFor { name.text.toString() == "Anna Muster" }
        assertEquals(View.GONE, bar.root.visibility)
        // Exactly one event, so the failed attempt above logged none.
        assertEquals(1, loginEvents())
    }

    @Test
    fun aRemoteConfigChangeIsUsedAtTheResumeThatFetchesIt() {
        // A forced-update version is set so that the start shows the update dialog; the test later
        // expects it gone once the config no longer requires an update.
        standIn.config(""""androidForceUpdateVersion": "9999"""")
        val controller = launch()
        val main = controller.get()
        waitFor { rows(main).size == 2 && ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        // Back from the store page: the update is no longer required and the editions come from another server.
        val data = standIn.newFolder("other")
        // The other server serves only e3, so a single row shows that the list now comes from it.
        EditionDataMaker.make(data, "e3", "1", "2026-12-18", 2, 2, "p3", "3.00")
        val other = EPaperStandInServer(data, 0).start()
        // The settings file property is set to JSON that names only the other server's URL as
        // baseUrl.
        standIn.setting(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, """{"baseUrl": "${other.url()}"}""")
        // Pause and stop, then restart and resume, take the screen through the whole background
        // cycle; the resume fetches and applies the new config.
        controller.pause().stop()
        controller.restart().resume()
        waitFor { rows(main).size == 1 }
        other.stop()
        // The update dialog from the first start is no longer showing once the new config is
        // applied.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aConfiguredCustomAlertIsShownOnceAndNotAgain() {
        val controller = launch()
        // The alert comes with the config fetched when the app comes back.
        standIn.config(""""customAlertMaintenance": {"title": "Maintenance", "message": "Tonight"}""")
        controller.pause().stop().restart().resume()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Tonight", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // reset clears the latest dialog, so the null check below sees only a dialog shown after
        // the second resume.
        ShadowDialog.reset()

        controller.pause().stop()
        controller.restart().resume()
        idle()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aRequiredNewerVersionBlocksWithTheUpdateDialogWhichOpensTheStorePage() {
        // The build's version code plus one, the smallest value that requires an update.
        standIn.config(""""androidForceUpdateVersion": "${BuildConfig.VERSION_CODE + 1}"""")
        val controller = launch()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.ForceUpdateMessage), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A dialog that cannot be cancelled cannot be dismissed with back, so the user cannot get
        // past it.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val store = shadowOf(controller.get()).nextStartedActivity
        // Action and URL are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/apps/details?id=ch.tdg.ePaper", store.action to store.dataString)

        // Back from the store page with the app not updated, the dialog blocks again.
        controller.pause().stop().restart().resume()
        // The dialog showing must be a new one, not the old instance still on screen.
        waitFor { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun aLostConnectionShowsTheDialogThatGoesWhenItIsBackAndWhoseRetryReloads() {
        val main = start()
        waitFor { rows(main).size == 2 }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        // Sets the shadowed active network, broadcasts CONNECTIVITY_ACTION and runs the main
        // looper, so the screen's receiver handles the change before the next assertion.
        val report = { info: NetworkInfo? ->
            shadowOf(connectivity).setActiveNetworkInfo(info)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            idle()
        }
        // The system reports the connection as the screen registers, then its loss.
        report(network)
        report(null)
        // The loss shows an AlertDialog as soon as the looper has run.
        val lost = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(lost.isShowing)
        // A repeated report of the same state is not heard again: no second dialog.
        report(null)
        assertSame(lost, ShadowDialog.getLatestDialog())
        // Restoring the earlier network hides the same dialog.
        report(network)
        assertFalse(lost.isShowing)

        report(null)
        // e3 is added while the connection is lost; the dialog's retry button then reloads the
        // list, and it shows three rows.
        EditionDataMaker.make(standIn.data, "e3", "1", "2026-12-18", 2, 2, "p3", "3.00")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { rows(main).size == 3 }
    }

    /**
     * The trailing space in the prefix keeps events whose names only begin with "login" from being
     * counted.
     */
    private fun loginEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event login ") }

    private fun start(): MainActivity = launch().get()
}
