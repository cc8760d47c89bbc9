/*
 * Tests the request-access button of RequestAccessFragment against stored preferences and the
 * backend. The showRequestAccessButton preference controls whether the button is visible. The
 * start_time preference, written when a request succeeds, keeps the button disabled for about a
 * day. A click disables the button and either records start_time and shows a confirmation dialog,
 * or re-enables the button and toasts the HTTP error. waitUntil is also imported by the
 * micro-frontend tests.
 */
package com.brilatix.mobileaccess

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brilatix.R
import com.brilatix.app.App
import com.brilatix.app.MainActivity
import com.brilatix.backend.StubBackend
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// The repositories answer on the main thread: wait by idling its looper.
internal fun waitUntil(done: () -> Boolean) {
    // Gives up after 200 rounds; with a 25 ms pause in each, that is at least 5 seconds of
    // waiting, plus the time spent idling.
    repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(25) }
    fail("timed out")
}

@RunWith(RobolectricTestRunner::class)
class RequestAccessTest {
    private val prefs = (RuntimeEnvironment.getApplication() as App).appComponent.sharedPreferences()
    private val fragment = RequestAccessFragment()
    /**
     * One hour in milliseconds, so 24 * hour is 86,400,000.
     */
    private val hour = 3_600_000L

    @Before
    fun open() {
        StubBackend.start()
        // These values are written with commit before the activity starts, so the fragment already
        // sees them when it first builds its view.
        prefs.edit().putBoolean("showRequestAccessButton", true).putString("noCredentialsMessage", "No badge yet").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }

    private val button get() = fragment.requireView().requireViewById<Button>(R.id.request_access_button)

    @Test
    fun buttonFollowsPreferencesAndTheDayRule() {
        val noCredentials = fragment.requireView().requireViewById<TextView>(R.id.no_credentials_text).text.toString()
        assertEquals(listOf(View.VISIBLE, true, "No badge yet"), listOf(button.visibility, button.isEnabled, noCredentials))
        // Each pair gives how long ago the last request was and the expected enabled state. 24
        // hours minus a minute (86,340,000 ms) is still too recent, 24 hours plus a minute
        // (86,460,000 ms) enables the button, and a request made just now disables it.
        for ((ago, enabled) in listOf(24 * hour - 60_000 to false, 24 * hour + 60_000 to true, 0L to false)) {
            prefs.edit().putLong("start_time", System.currentTimeMillis() - ago).commit()
            fragment.presenter.updateRequestAccessButton()
            assertEquals(enabled, button.isEnabled)
        }
        prefs.edit().putBoolean("showRequestAccessButton", false).commit()
        // onViewCreated reads the visibility preference again, so turning the preference off hides
        // the button.
        fragment.presenter.onViewCreated()
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun requestPostsForTheDefaultBuildingAndRecordsTheStartTime() {
        val before = System.currentTimeMillis()
        button.performClick()
        // The click disables the button at once, before the backend has answered.
        assertFalse(button.isEnabled)
        // Once start_time appears, the next assertion requires that its time was taken during this
        // test.
        waitUntil { prefs.contains("start_time") }
        assertTrue(prefs.getLong("start_time", 0) in before..System.currentTimeMillis())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // After success the button stays disabled, since the recorded start is less than a day
        // old.
        assertEquals(listOf(true, fragment.getString(R.string.mobile_access_screen_request_sent), false),
            listOf(dialog.isShowing, shadowOf(dialog).message, button.isEnabled))
    }

    @Test
    fun failedRequestReenablesTheButtonAndToasts() {
        // A server on this machine that knows the default building but refuses the request. It
        // answers once the click has returned, which only a call off the main thread lets it do.
        val clicked = CountDownLatch(1)
        // Port 0 lets the system pick a free port on the loopback address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                val body = if (clicked.await(5, TimeUnit.SECONDS) && ex.requestURI.path.endsWith("buildings/default")) """{"uuid":"b-9"}""".toByteArray() else null
                // A length of -1 tells HttpServer that no body follows; if the latch is not
                // released within 5 seconds, the handler also answers 503.
                ex.sendResponseHeaders(if (body != null) 200 else 503, body?.size?.toLong() ?: -1)
                ex.responseBody.use { out -> body?.let(out::write) }
            }
            start()
        }
        try {
            // The App's start-up whitelabel load may land late: it then announces this server too.
            StubBackend.whitelabelApiDomain = "http://localhost:${server.address.port}/"
            // The selected farm points at the same local server, so requests built from it reach
            // this handler too.
            prefs.edit().putString("selected_farm", """{"url":"${StubBackend.whitelabelApiDomain}"}""").commit()
            button.performClick()
            clicked.countDown()
            waitUntil { button.isEnabled }
            // The toast carries the HTTP status line, and no start_time is stored after the
            // failure.
            assertEquals("HTTP 503 Service Unavailable", ShadowToast.getTextOfLatestToast())
            assertFalse(prefs.contains("start_time"))
        } finally {
            // Restoring the domain and stopping the server keeps later tests from reaching this
            // refusing server.
            StubBackend.whitelabelApiDomain = StubBackend.URL
            server.stop(0)
        }
    }
}
