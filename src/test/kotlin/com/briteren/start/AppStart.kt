package com.briteren.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.briteren.barnard.R
import com.briteren.barnard.screens.main.AccueilFragment
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.spacecenter.SpaceCenterFragment
import com.briteren.testing.Account
import com.briteren.testing.StandIns
import com.briteren.testing.StartRunner
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app as a user starts it: Robolectric makes the application from the manifest
 * (SingularityApplication), then this starts the manifest's launcher activity, prints the texts
 * that the screen shows and saves a screenshot (system property start.screenshot). Run by
 * [main] (bin/start), not by the test suite.
 */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {
    @Test
    fun start() {
        startStandIns()
        val app = StartRunner.application()
        println("application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        StartRunner.idle()
        println("activity: ${activity.javaClass.name}")
        println("screen texts:")
        shownTexts(activity.window.decorView).forEach { println("  $it") }
        screenshot(activity.window.decorView)
    }

    private fun screenshot(root: View) {
        val path = System.getProperty("start.screenshot") ?: return
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $path")
        } catch (e: Throwable) {
            println("no screenshot on this machine: $e")
        }
    }

    companion object {
        /** The stand-ins that exist (the backend's URL is BuildConfig's, 127.0.0.1:18080). */
        fun startStandIns() {
            StandIns.start("instrument", 18082)
            val backend = generateSequence(File("").absoluteFile) { it.parentFile }.any { File(it, "stubs/backend/server.js").exists() }
            if (backend) StandIns.start("backend", 18080)
        }

        /** The app started signed in (an observatory named Garden), on its home pager's space center page, its view made. */
        fun startOnTheSpaceCenter(): SpaceCenterFragment {
            startStandIns()
            Account(StartRunner.application()).signUp("Garden")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val home = StartRunner.waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as? AccueilFragment }
            return StartRunner.waitFor { home.childFragmentManager.fragments.filterIsInstance<SpaceCenterFragment>().firstOrNull()?.takeIf { it.view != null } }
        }

        /** The texts of the visible text views under [view], top to bottom. */
        fun shownTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** The texts of a Compose node and of the nodes under it. */
        fun composedTexts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { composedTexts(it) }
    }
}
