package com.valneZa.epaper

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ch.tdg.ePaper.R
import com.celeraone.connector.sdk.C1Connector
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valneZa.epaper.ui.activities.IntroActivity
import com.valneZa.epaper.ui.activities.MainActivity
import com.valneZa.epaper.ui.activities.PDFViewActivity
import com.valneZa.epaper.ui.activities.WebPageDetailsActivity
import com.valneZa.h24.epaper.databinding.ItemEdtionBinding
import java.io.File
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.epaper.EPaperStandInServer

/**
 * A test's temporary folder with the stand-in server on the editions of its folder [data], and the
 * settings files (remote config, C1 accounts) that point the app at it; after the test the server
 * stops and the settings go.
 */
class StandInServerRule : TemporaryFolder() {

    lateinit var data: File
    lateinit var server: EPaperStandInServer

    override fun before() {
        super.before()
        // The screens' open flags live as long as the process; each test is a fresh start.
        PDFViewActivity.isPDFViewActivityOpened = false
        WebPageDetailsActivity.isDetailsActivityOpened = false
        data = newFolder("data")
        server = EPaperStandInServer(data, 0).start()
    }

    override fun after() {
        server.stop()
        System.clearProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY)
        System.clearProperty(C1Connector.ACCOUNTS_FILE_PROPERTY)
        // The remote config outlives the app; the next test begins with none.
        FirebaseRemoteConfig.getInstance().run { fetch(0); activate() }
        super.after()
    }

    /** Points the system property [property] at a new file of [json]. */
    fun setting(property: String, json: String) {
        System.setProperty(property, newFile().apply { writeText(json) }.path)
    }

    /** The remote config: "baseUrl" the server's url, and the JSON [members]. */
    fun config(vararg members: String) = setting(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY,
        (listOf(""""baseUrl": "${server.url()}"""") + members).joinToString(", ", "{", "}"))

    /** The C1 accounts: Anna Muster (id 42, password "secret") under [email]. */
    fun accounts(email: String = "anna@muster.example") = setting(C1Connector.ACCOUNTS_FILE_PROPERTY,
        """{"$email": {"password": "secret", "id": "42", "first_name": "Anna", "last_name": "Muster"}}""")

    /** The app's own fetch of the remote config, which leaves it active as an earlier run does. */
    fun fetchConfig() {
        (RuntimeEnvironment.getApplication() as EPApplication).initOnAppStart.firebaseRemoteConfigManager.fetchConfig()
        idle()
    }
}

/**
 * Starts the app from the manifest's launcher activity as Android does, skips the intro when it
 * shows, and answers the main screen that the app opens.
 */
fun launch(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    // The launcher finishes in its onCreate: Android destroys it without starting it.
    Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).create().destroy()
    var next = shadowOf(app).nextStartedActivity
    var intro: ActivityController<IntroActivity>? = null
    if (next.component?.className == IntroActivity::class.java.name) {
        intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup()
        intro.get().requireViewById<ViewPager>(R.id.aiViewPager).getChildAt(0).requireViewById<View>(R.id.ivSkipButtonView).performClick()
        next = shadowOf(app).nextStartedActivity
    }
    check(next.component?.className == MainActivity::class.java.name) { "the launcher opened $next" }
    // The finished intro stops once the main screen shows, so that no finished screen counts as started.
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { intro?.pause()?.stop()?.destroy() }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [condition] holds; fails after 10 seconds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        Thread.sleep(10)
    }
}

/** The main screen's edition rows, laid out. */
fun rows(main: MainActivity): List<ItemEdtionBinding> {
    val list = main.binding.amRecyclerView
    layOut(list, 1080)
    return (0 until list.childCount).map { ItemEdtionBinding.bind(list.getChildAt(it)) }
}

/** Measures and lays out [view], [width] wide. */
fun layOut(view: View, width: Int) {
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, width, 20000)
}

/** The texts of the visible text views of [activity]. */
fun texts(activity: Activity) = texts(activity.window.decorView)

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
