/*
 * Exercises the app's OIDC sign-in and edition links on its real graph. Real HTTP requests go to
 * the rule's server, and each redirect is handed back to MainActivity as a VIEW intent resolved
 * through the manifest. setUp serves edition e1, adds an account and fetches a config with the
 * OIDC flow on. config can switch the flow off and on within a test. The helpers form a loop:
 * opened reads the URL the app started, browse requests it and returns the Location header, and
 * hand delivers that link through onNewIntent. tearDown clears the token lifetime property that
 * one test sets.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import ch.tdg.ePaper.R
import ch.valneza.unity.piano.api.Piano
import com.celeraone.connector.sdk.C1Connector
import com.valneZa.epaper.EPApplication
import com.valneZa.epaper.StandInServerRule
import com.valneZa.epaper.data.models.local.PurchaseModel
import com.valneZa.epaper.launch
import com.valneZa.epaper.layOut
import com.valneZa.epaper.ui.fragments.ReLoginPromptDialogFragment
import com.valneZa.epaper.waitFor
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.epaper.EPaperStandInServer
import standin.epaper.EditionDataMaker

/**
 * Links into the app on its own graph: the OIDC login and logout redirects of the stand-in
 * server's sign-in and links to an edition, each handed to the app as Android does, through the
 * manifest's filter. The test does the browser's part.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {

    @get:Rule
    val standIn = StandInServerRule()

    private val app = RuntimeEnvironment.getApplication() as EPApplication

    @Before
    fun setUp() {
        EditionDataMaker.make(standIn.data, "e1", "1", "2026-12-16", 2, 2, "p1", "3.00")
        standIn.accounts("anna@news.example")
        config(oidc = true)
    }

    @After
    fun tearDown() {
        // Without this, a zero token lifetime would carry into later tests.
        System.clearProperty(EPaperStandInServer.TOKEN_SECONDS_PROPERTY)
    }

    @Test
    fun oidcLoginShowsTheUsersNameAndARefusedCodeTheLoginErrorThenTheLogoutRedirectLogsOut() {
        // loggedIn has already checked the refused code and the user's name, so this test goes on
        // to the logout.
        val main = loggedIn()
        main.get().binding.amMenuImageView.performClick()
        val menu = main.get().binding.amMenuView
        // The menu is laid out before its logout entry is looked up and clicked.
        layOut(menu, 800)
        menu.findViewById<View>(R.id.imhliLogoutTextView)!!.performClick()
        // The logout opens the logout page, and handing its redirect back ends the session.
        hand(main, browse(opened(main)))
        // The login bar showing again means the user is logged out.
        waitFor { main.get().binding.amLoginBar.root.visibility == View.VISIBLE }
    }

    @Test
    fun anExpiredTokenIsRefreshedOnResumeAndARefusedRefreshLogsOutAndAsksForReLogin() {
        // A token lifetime of 0 seconds leaves every issued token expired, so each resume has to
        // refresh it.
        System.setProperty(EPaperStandInServer.TOKEN_SECONDS_PROPERTY, "0")
        val main = loggedIn()
        val oidc = Piano.provideOIDCController()
        // The refresh token before resuming. A different one afterwards shows that a refresh
        // happened.
        val refreshToken = oidc.oidcRefreshToken?.refreshToken
        resume(main)
        waitFor { oidc.oidcRefreshToken?.refreshToken != refreshToken }
        assertTrue(oidc.isUserLoggedIn)

        // The account is gone from the sign-in service, which then refuses the refresh.
        standIn.setting(C1Connector.ACCOUNTS_FILE_PROPERTY, "{}")
        // The refresh on this resume is refused, so the app logs out and shows its re-login
        // prompt.
        resume(main)
        waitFor { main.get().binding.amLoginBar.root.visibility == View.VISIBLE }
        // Exactly one re-login prompt fragment must be attached.
        val prompt = main.get().supportFragmentManager.fragments.filterIsInstance<ReLoginPromptDialogFragment>().single()
        prompt.requireView().findViewById<View>(R.id.drlpLoginButton)!!.performClick()
        // The prompt's login button opens the sign-in page with the previous user's address in
        // email_force.
        assertEquals("anna@news.example", Uri.parse(opened(main)).getQueryParameter("email_force"))
    }

    @Test
    fun aC1UserIsMigratedToOidcWhenTheConfigSwitchesItOn() {
        // With OIDC off, the login bar's form logs in without the OIDC flow.
        config(oidc = false)
        val main = launch()
        val bar = main.get().binding.amLoginBar
        bar.loginbarLoginButton.performClick()
        bar.loginbarUserNameEditText.setText("anna@news.example")
        bar.loginbarUserPasswordEditText.setText("secret")
        bar.loginbarBigLoginButton.performClick()
        waitFor { main.get().authManager.isUserLoggedIn }

        // Serving and fetching a config with OIDC on is enough for the logged-in user to be moved
        // to OIDC, without another launch.
        config(oidc = true)
        waitFor { Piano.provideOIDCController().isUserLoggedIn }
        // The OIDC user data keeps the c1UserId of the earlier login's account.
        assertEquals("42", Piano.provideOIDCController().oidcUserData?.c1UserId)
    }

    @Test
    fun aLinkOpensItsEditionsPurchaseWhenUnpaidAndAnUnknownDateSaysNoEdition() {
        // The activity is created from the link itself, as a cold start through the manifest's
        // filter.
        val main = Robolectric.buildActivity(MainActivity::class.java, link("ch.tdg.epaper://edition?date=2026-12-16&page=1")).setup()
        // The purchase screen starts only after the edition for the link's date is found, so the
        // test waits for it.
        waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        val purchase = shadowOf(main.get()).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, purchase.component?.className)
        // The link's date picks e1, whose purchase model travels as a serializable extra.
        assertEquals("e1", (purchase.getSerializableExtra(PurchaseActivity.PURCHASE_MODEL) as PurchaseModel).editionId)

        // A date with no edition, handed to the running screen, shows EditionNotFound.
        hand(main, "ch.tdg.epaper://edition?date=2020-01-01&page=1")
        waitFor { dialogMessage() == main.get().getString(R.string.EditionNotFound) }
    }

    /** From the main screen: the login bar opens the sign-in page; the browser signs in. */
    private fun loggedIn(): ActivityController<MainActivity> {
        val main = launch()
        main.get().binding.amLoginBar.loginbarLoginButton.performClick()
        // The form posts the credentials, and the 302's Location is the login redirect that
        // carries the authorization code.
        val redirect = browse(opened(main), "login=anna%40news.example&password=secret")
        // A code the server never issued is handed first, so a refused code must show
        // WrongLoginData before the real redirect succeeds.
        hand(main, redirect.replace(Regex("code=[^&]+"), "code=unknown"))
        waitFor { dialogMessage() == main.get().getString(R.string.WrongLoginData) }
        hand(main, redirect)
        val name = main.get().findViewById<View>(R.id.toolbarLoginContainer)!!.findViewById<TextView>(R.id.ulvUserNameTextView)!!
        // The user's name in the toolbar's login container shows that the login finished.
        waitFor { name.text.toString() == "Anna Muster" }
        return main
    }

    private fun config(oidc: Boolean) {
        // Every endpoint in the config points at the rule's server, so the whole OIDC flow stays
        // within the test.
        val url = standIn.server.url()
        standIn.config(""""paywallAppID": "tdg",
            "reLoginCampaign": {"enabled": true}, "pianoOIDCConfig": {"prod": {"useOIDCLoginFlow": $oidc,
            "session": {"login": "$url/oidc/authorize", "sessionLogout": "$url/oidc/logout", "token": "$url/oidc/token"}},
            "loginRedirectUri": "ch.tdg.epaper://oidc/login", "logoutRedirectUri": "ch.tdg.epaper://oidc/logout"}""")
        // The config is fetched as soon as it is served, so the app sees the switch without a new
        // launch.
        standIn.fetchConfig()
    }

    /**
     * The data URL of the next activity the main screen started. It throws if none was started or
     * the intent has no data.
     */
    private fun opened(main: ActivityController<MainActivity>) = shadowOf(main.get()).nextStartedActivity.dataString!!

    /** Requests the page as a browser does, with the form if any, and answers where it redirects. */
    private fun browse(url: String, form: String? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        // Redirects are not followed, so the app-link Location is returned to the caller instead
        // of being requested.
        connection.instanceFollowRedirects = false
        if (form != null) {
            // Enabling output and writing the form body makes the request a POST.
            connection.doOutput = true
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        // Every page requested here must answer with a redirect, or the test fails.
        assertEquals(302, connection.responseCode)
        return connection.getHeaderField("Location")
    }

    /** A link resolved through the manifest, as Android resolves it. */
    private fun link(uri: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolution goes through the package manager, so the manifest's filter must accept the
        // link's scheme and host.
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, info.name)
        // The singleTask check backs hand, which delivers later links to the same running
        // instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
        return intent
    }

    /** The running main screen gets the link in onNewIntent, as its launch mode makes Android do. */
    private fun hand(main: ActivityController<MainActivity>, uri: String) {
        // newIntent calls onNewIntent on the existing activity rather than creating a new one.
        main.newIntent(link(uri))
    }

    private fun resume(main: ActivityController<MainActivity>) {
        // A full pause and stop followed by restart and resume, so whatever runs on resume sees
        // the app come back.
        main.pause().stop()
        main.restart().resume()
    }

    /**
     * Null while no dialog has been shown, or when the latest dialog has no message view.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
