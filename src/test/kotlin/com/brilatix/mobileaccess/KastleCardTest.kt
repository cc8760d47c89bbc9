/*
 * Checks KastleCardFragment inside MainActivity under Robolectric: the permission requests it
 * makes, which of its views it shows, and how reader statuses and presenter responses change the
 * state text. Each test first calls open with the permissions to grant. open installs the fragment
 * and runs the main looper, so the fragment's start-up work has finished before anything is read.
 * The activity controller is kept, not just the activity, so a test can pause and resume it.
 */
package com.brilatix.mobileaccess

import android.Manifest.permission.*
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.R
import com.brilatix.app.MainActivity
import com.brilatix.mobileaccess.modules.kastle.card.view.KastleCardFragment
import com.kastle.kastlecontroller.KastleReaderModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KastleCardTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val fragment = KastleCardFragment.newInstance()
    private lateinit var view: View
    private val all = arrayOf(READ_PHONE_STATE, ACTIVITY_RECOGNITION, ACCESS_FINE_LOCATION)

    private fun open(vararg granted: String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        activity.get().supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        // Idling the main looper runs any work the fragment posted while attaching, so its views
        // and state are settled.
        shadowOf(Looper.getMainLooper()).idle()
        view = fragment.requireView()
    }

    private fun text(id: Int) = view.requireViewById<TextView>(id).text.toString()
    private fun shown(vararg ids: Int) = ids.map { view.requireViewById<View>(it).visibility == View.VISIBLE }
    private val state get() = text(R.id.kastle_card_state)
    /**
     * Pairs the permissions named in the most recent recorded permission request with that
     * request's code.
     */
    private val lastRequest get() = shadowOf(activity.get()).lastRequestedPermission.let { it.requestedPermissions.toList() to it.requestCode }

    @Test
    fun deniedPermissionsAreRequestedAndShowTheMessage() {
        open()
        // With nothing granted, the location request is the last one made, and the permissions
        // message replaces the card.
        assertEquals(listOf(ACCESS_FINE_LOCATION), lastRequest.first)
        assertEquals(listOf(true, false), shown(R.id.permissions_message, R.id.card))
        assertEquals(fragment.getString(R.string.mobile_access_screen_mobile_access_screen_permissions_not_provided), text(R.id.permissions_message))
        // Once resumed, the screen can still ask.
        fragment.checkSelfPermission()
        assertEquals(listOf(READ_PHONE_STATE, ACTIVITY_RECOGNITION), lastRequest.first)
        fragment.checkLocationPermission()
        assertEquals(listOf(ACCESS_FINE_LOCATION), lastRequest.first)
    }

    @Test
    fun grantedRegistersTheReaderRefreshesUnlocksAndAsksForBackgroundLocation() {
        open(*all)
        assertEquals(listOf(true, false, true), shown(R.id.card, R.id.permissions_message, R.id.location_banner))
        assertEquals(listOf("Main entrance", "PRESENCE"), listOf(text(R.id.kastle_card_reader), state))
        // SwipeRefreshLayout offers no public way to fire a refresh, so the next line reads its
        // private listener field by reflection and calls it the way a pull would.
        val swipe = view.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals("FAST_SCAN", state)
        view.requireViewById<View>(R.id.card).performClick()
        assertEquals("UNLOCKED", state)

        assertEquals(fragment.getString(R.string.proxy_screen_app_launch_required), text(R.id.banner_title))
        view.requireViewById<View>(R.id.location_banner).performClick()
        // Tapping the banner asks only for background location, with request code 1.
        assertEquals(listOf(ACCESS_BACKGROUND_LOCATION) to 1, lastRequest)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_BACKGROUND_LOCATION)
        // After pausing and resuming with background location granted, the banner is hidden and
        // the state shows PRESENCE again.
        activity.pause().resume()
        assertEquals(listOf(false), shown(R.id.location_banner))
        assertEquals("PRESENCE", state)
    }

    @Test
    fun readerStatusMappingAndAnswersLookedUpByType() {
        open(*all)
        // Each listed status code maps to a fixed label; codes not listed, such as 4 and 6, and a
        // null status all show ORANGE.
        mapOf(0 to "NONE", 1 to "PRESENCE", 2 to "FAST_SCAN", 3 to "SURE_SHOT", 5 to "ACTION", 11 to "UNLOCKED", 4 to "ORANGE", 6 to "ORANGE", null to "ORANGE")
            .forEach { (status, expected) ->
                fragment.setCardInfo(KastleReaderModel("r", status, false))
                assertEquals(expected, state)
            }
        // A true third argument shows UNLOCKED, even though status 3 alone gives SURE_SHOT.
        fragment.setCardInfo(KastleReaderModel("r", 3, true))
        assertEquals("UNLOCKED", state)

        val presenter = fragment.presenter
        // Response types are matched exactly: the upper-case name changes nothing, while
        // readerUpdated applies the new status.
        presenter.onResponse("REGISTER_UPDATED", KastleReaderModel("r", 2, false), null)
        assertEquals("UNLOCKED", state)
        presenter.onResponse("readerUpdated", KastleReaderModel("r", 2, false), null)
        assertEquals("FAST_SCAN", state)
        // A register error shows the no-reader view, an error response toasts its message, and a
        // location denial swaps the card for the permissions message.
        presenter.onResponse("registerReaderError", null, null)
        assertEquals(listOf(true), shown(R.id.no_reader_in_range))
        presenter.onResponse("error", null, "Reader busy")
        assertEquals("Reader busy", ShadowToast.getTextOfLatestToast())
        presenter.onResponse("locationPermissionsDenied", null, null)
        assertEquals(listOf(true, false), shown(R.id.permissions_message, R.id.card))
    }
}
