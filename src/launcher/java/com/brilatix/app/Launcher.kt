/*
 * Runs the app's launch path once as a JUnit test under Robolectric and prints the first screen as
 * text. main hands the class to JUnitCore, which runs start; start builds MainActivity, drains the
 * main looper, then walks the container's views through texts.
 */
package com.brilatix.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brilatix.R
import com.brilatix.backend.StubBackend
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.system.exitProcess

/**
 * The app's start on this host: starts the backend stand-in, runs the real App and MainActivity
 * under Robolectric and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        // Started before the activity is built, so it is already running when MainActivity and its
        // first fragment are created.
        StubBackend.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs work posted to the main thread during setup, such as results delivered with
        // observeOn(mainThread), so the printed screen includes it.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container)
        println("First screen: ${screen?.javaClass?.simpleName}")
        texts(activity.requireViewById<View>(R.id.container)).forEach { println("  shows: $it") }
    }

    /**
     * Depth-first, in child order, with TextView tested first so subclasses such as Button count
     * as text; a LinearLayout holding TextView "A" and a FrameLayout with TextView "B" gives ["A",
     * "B"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            // Exits with 1 when any test fails, after printing each failure's trace.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
