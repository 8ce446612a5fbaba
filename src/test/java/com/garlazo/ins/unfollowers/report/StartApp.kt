package com.garlazo.ins.unfollowers.report

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlazo.standin.StandInServer
import com.pritador.instalib.InstalibSDK
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn -B test -Dtest=StartApp`. Its name keeps it out of the normal test run.
 * It runs the stand-in server and points InstalibSDK's settings at it before Robolectric creates App from
 * the manifest; then it starts the manifest's launcher activity as a device would, writes a PNG of the
 * first screen (target/first-screen.png) and prints the screen's visible text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App::class, qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        private lateinit var server: StandInServer

        // Runs in Robolectric's sandbox before the application is created.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            InstalibSDK.apiBaseUrl = server.apiBase()
            InstalibSDK.webBaseUrl = server.webBase()
            InstalibSDK.licenseBaseUrl = server.licenseBase()
            println("STAND-IN SERVER ${server.webBase()}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("APP ${app.javaClass.name}, LAUNCHER ${launcher.simpleName}, SHOWN ${activity.javaClass.simpleName}")

        val root = activity.window.decorView.rootView
        val metrics = app.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/first-screen.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT $png")
        println("VISIBLE TEXT:")
        visibleTexts(root).forEach { println("  $it") }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
