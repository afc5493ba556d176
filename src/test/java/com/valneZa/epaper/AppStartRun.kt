package com.valneZa.epaper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.epaper.EPaperStandInServer

/**
 * The app's start (README, "Start"; `mvn -B -o test -Dtest=AppStartRun`, not part of the test run):
 * the stand-in server on tools/server-data, the remote config pointing the app at it, then the
 * launcher activity started as Android starts it, and each activity that it starts in turn. The
 * app is started twice: a cold start, then, once its screens are closed, a second start. Each
 * screen shown is written under target/app-start: its visible texts (.txt) and its picture (.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartRun {

    private var screens = 0

    @Test
    fun start() {
        repeat(2) { launch().forEach { it.pause().stop().destroy() } }
    }

    /** Starts the launcher activity and what it starts; answers the activities left open. */
    private fun launch(): List<ActivityController<out Activity>> {
        val app = RuntimeEnvironment.getApplication()
        val open = mutableListOf<ActivityController<out Activity>>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(type, intent).create()
            if (controller.get().isFinishing) {
                controller.destroy()
            } else {
                open.lastOrNull()?.pause()?.stop()
                open += controller.start().postCreate(null).resume().visible()
                settle()
                write(controller.get())
            }
            intent = shadowOf(app).nextStartedActivity
        }
        return open.reversed()
    }

    /** Lets the app's background work and the main thread's messages run for a few seconds. */
    private fun settle() {
        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun write(activity: Activity) {
        val name = "${++screens}-${activity.javaClass.simpleName}"
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(OUT, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("== $name\n${texts.joinToString("\n")}")
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(OUT, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank() && view.getGlobalVisibleRect(Rect())) texts += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), texts) }
    }

    companion object {
        private val OUT = File("target/app-start")
        private lateinit var server: EPaperStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            OUT.deleteRecursively()
            OUT.mkdirs()
            server = EPaperStandInServer(File("tools/server-data"), 0).start()
            val config = File(OUT, "remote-config.json")
            config.writeText("""{"baseUrl": "${server.url()}"}""")
            System.setProperty(FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, config.absolutePath)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
