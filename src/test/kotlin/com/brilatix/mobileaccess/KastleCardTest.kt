package com.brilatix.mobileaccess

import android.Manifest.permission.*
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.R
import com.brilatix.app.MainActivity
import com.brilatix.mobileaccess.modules.kastle.card.presener.KastleCardPresenter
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
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val fragment = KastleCardFragment.newInstance()

    private fun open(vararg granted: String): View {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE
    private val lastRequest get() = shadowOf(controller.get()).lastRequestedPermission

    @Test
    fun deniedPermissionsAreRequestedAndShowTheMessage() {
        val view = open()
        assertEquals(listOf(ACCESS_FINE_LOCATION), lastRequest.requestedPermissions.toList())
        assertEquals(listOf(true, false), listOf(view.shown(R.id.permissions_message), view.shown(R.id.card)))
        assertEquals(controller.get().getString(R.string.mobile_access_screen_mobile_access_screen_permissions_not_provided), view.text(R.id.permissions_message))
    }

    @Test
    fun grantedRegistersTheReaderRefreshesUnlocksAndAsksForBackgroundLocation() {
        val view = open(READ_PHONE_STATE, ACTIVITY_RECOGNITION, ACCESS_FINE_LOCATION)
        assertEquals(listOf(true, false), listOf(view.shown(R.id.card), view.shown(R.id.permissions_message)))
        assertEquals(listOf("Main entrance", "PRESENCE"), listOf(view.text(R.id.kastle_card_reader), view.text(R.id.kastle_card_state)))
        val swipe = view.requireViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals("FAST_SCAN", view.text(R.id.kastle_card_state))
        view.requireViewById<View>(R.id.card).performClick()
        assertEquals("UNLOCKED", view.text(R.id.kastle_card_state))

        assertEquals(true, view.shown(R.id.location_banner))
        assertEquals(controller.get().getString(R.string.proxy_screen_app_launch_required), view.text(R.id.banner_title))
        view.requireViewById<View>(R.id.location_banner).performClick()
        assertEquals(listOf(ACCESS_BACKGROUND_LOCATION) to 1, lastRequest.requestedPermissions.toList() to lastRequest.requestCode)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_BACKGROUND_LOCATION)
        controller.pause().resume()
        assertEquals(listOf(false, "PRESENCE"), listOf(view.shown(R.id.location_banner), view.text(R.id.kastle_card_state)))
    }

    @Test
    fun readerStatusMappingAndAnswersLookedUpByType() {
        val view = open(READ_PHONE_STATE, ACTIVITY_RECOGNITION, ACCESS_FINE_LOCATION)
        mapOf(0 to "NONE", 1 to "PRESENCE", 2 to "FAST_SCAN", 3 to "SURE_SHOT", 5 to "ACTION", 11 to "UNLOCKED", 4 to "ORANGE", 6 to "ORANGE", null to "ORANGE")
            .forEach { (status, state) ->
                fragment.setCardInfo(KastleReaderModel("r", status, false))
                assertEquals(state, view.text(R.id.kastle_card_state))
            }
        fragment.setCardInfo(KastleReaderModel("r", 3, true))
        assertEquals("UNLOCKED", view.text(R.id.kastle_card_state))

        val presenter: KastleCardPresenter = fragment.presenter
        presenter.onResponse("REGISTER_UPDATED", KastleReaderModel("r", 2, false), null)
        assertEquals("UNLOCKED", view.text(R.id.kastle_card_state))
        presenter.onResponse("readerUpdated", KastleReaderModel("r", 2, false), null)
        assertEquals("FAST_SCAN", view.text(R.id.kastle_card_state))
        presenter.onResponse("registerReaderError", null, null)
        assertEquals(true, view.shown(R.id.no_reader_in_range))
        presenter.onResponse("error", null, "Reader busy")
        assertEquals("Reader busy", ShadowToast.getTextOfLatestToast())
        presenter.onResponse("locationPermissionsDenied", null, null)
        assertEquals(listOf(true, false), listOf(view.shown(R.id.permissions_message), view.shown(R.id.card)))
    }
}
