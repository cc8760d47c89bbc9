/*
 * Shows a Kastle door-reader card screen: it asks for the phone-state, activity-recognition and
 * location permissions, shows the reader's card or a message, and passes taps and refreshes to the
 * presenter. The fragment is the view half of a presenter contract. Lifecycle callbacks drive the
 * presenter: resume starts a permission check and pause unregisters the reader. The presenter then
 * calls back into the setters here to swap between the permissions message, the no-reader message
 * and the card. Card updates and no-reader toggles are posted to the UI thread, so the presenter
 * may call them from other threads.
 */
package com.brilatix.mobileaccess.modules.kastle.card.view

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACTIVITY_RECOGNITION
import android.Manifest.permission.READ_PHONE_STATE
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.modules.kastle.KastleReaderState
import com.brilatix.mobileaccess.modules.kastle.card.contract.KastleCardContract
import com.brilatix.mobileaccess.modules.kastle.card.di.KastleCardComponent
import com.brilatix.mobileaccess.modules.kastle.card.di.KastleCardComponentProvider
import com.brilatix.mobileaccess.modules.kastle.card.presener.KastleCardPresenter
import com.brilatix.mobileaccess.views.KastleCardView
import com.brilatix.mobileaccess.views.LocationBannerView
import com.kastle.kastlecontroller.KastleReaderModel
import com.microsoft.appcenter.utils.HandlerUtils
import kotlinx.android.synthetic.main.fragment_kastle_card.*

class KastleCardFragment : BaseFragment<KastleCardPresenter, KastleCardContract.View>(), KastleCardContract.View {
    override val layoutId = R.layout.fragment_kastle_card

    override val viewForBind: KastleCardContract.View get() = this

    // Built on first use. The application object must implement KastleCardComponentProvider, or
    // the cast throws ClassCastException.
    private val component: KastleCardComponent by lazy {
        (requireActivity().applicationContext as KastleCardComponentProvider).provideKastleCardComponent(this)
    }

    override fun injectDependencies() {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is cleared right after the update is requested, so it never waits for the
        // reader result.
        swipe_refresh_layout.setOnRefreshListener {
            presenter.updateReader()
            swipe_refresh_layout.isRefreshing = false
        }
        card.setOnClickListener {
            presenter.unlockDoor()
        }
        // The banner's action calls Activity.requestPermissions with request code 1. Its answer
        // goes to the activity's permission result callback, not to the launchers in this
        // fragment.
        location_banner?.setup(primaryColor){
            requireActivity().requestPermissions(arrayOf(ACCESS_BACKGROUND_LOCATION), 1)
        }
    }

    override fun applyFonts() {
        location_banner.setFont(fontsProvider.bodyFont)
        fontsProvider.bodyFont.applyToViews(permissions_message, no_reader_in_range)
        card.setFont(fontsProvider.bodyFont)
    }

    override fun applyColors() {
        val defaultTextColor = colorsProvider.defaultTextColor
        defaultTextColor.setColorToViews(permissions_message, no_reader_in_range)
    }

    // Each resume re-runs the permission check, and onPause unregisters the reader, so the reader
    // stays registered only while the screen is in the foreground.
    override fun onResume() {
        super.onResume()
        presenter.checkPermissions()
    }

    override fun onPause() {
        super.onPause()
        presenter.unregisterReader()
    }

    //region localization
    override fun getLocalizationKeys(): List<String> {
        return listOf(
            "mobile_access_screen_mobile_access_screen_permissions_not_provided",
            "proxy_screen_app_launch_required",
            "proxy_screen_enable_always_location_message"
        )
    }

    // The texts are kept so showPermissionsMessage can set the message text again later. A key
    // missing from the map leaves its view with null text.
    override fun setLocalization(texts: Map<String, String?>) {
        localizedStrings = texts
        permissions_message?.text = texts["mobile_access_screen_mobile_access_screen_permissions_not_provided"]
        location_banner?.findViewById<TextView>(R.id.banner_title)?.text = texts["proxy_screen_app_launch_required"]
        location_banner?.findViewById<TextView>(R.id.banner_subtitle)?.text = texts["proxy_screen_enable_always_location_message"]
    }
    //endregion

    //region setters for changes

    override fun hideLoading() {
        showActivityProgress(show = false)
    }

    override fun showLoading() {
        showActivityProgress(show = true)
    }

    // The launchers are registered when the fragment is made: registering once it is started throws.
    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // The presenter re-checks once for each entry in the result map. For the two permissions
        // requested below, that is two calls.
        it.entries.forEach {
            presenter.checkPermissions()
        }
    }

    // The result has no handler.
    private val requestLocationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    override fun checkSelfPermission() {
        // Launches only while the fragment is attached to a context; otherwise the call does
        // nothing.
        context?.let {
            requestMultiplePermissions.launch(
                arrayOf(
                    READ_PHONE_STATE,
                    ACTIVITY_RECOGNITION
                )
            )
        }
    }

    // The request is launched only when fine location is not yet granted; if it is already
    // granted, nothing happens.
    override fun checkLocationPermission() {
        context?.let {
            (ContextCompat.checkSelfPermission(
                it,
                ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED).also {
                if (it) {
                    requestLocationPermission.launch(ACCESS_FINE_LOCATION)
                }
            }
        }
    }

    override fun showLocationBanner(show: Boolean) {
        location_banner.setVisible(show)
    }

    // Whatever the flag, the card and the no-reader message are hidden and loading ends. Only the
    // permissions message follows isPermissionsDenied.
    override fun showPermissionsMessage(isPermissionsDenied: Boolean) {
        permissions_message.apply {
            text = localizedStrings?.get("mobile_access_screen_mobile_access_screen_permissions_not_provided")
        }
        permissions_message.setVisible(isPermissionsDenied)
        card.setVisible(false)
        no_reader_in_range.setVisible(false)
        hideLoading()
    }

    override fun showNoReaderView(isNoReader: Boolean) {
        // Posted to the main thread because the presenter may call this off it. The safe call
        // skips the update once the view is gone.
        HandlerUtils.runOnUiThread {
            no_reader_in_range?.apply {
                if (isNoReader) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Receiving card info means a reader answered, so any shown no-reader message is hidden before
    // the card is filled. A null model is still passed on to the card.
    override fun setCardInfo(kastleReaderModel: KastleReaderModel?) {
        HandlerUtils.runOnUiThread {
            if (no_reader_in_range?.isGone == false) {
                no_reader_in_range?.visibility = View.GONE
            }
            card.setInfo(kastleReaderModel)
            setCardState(kastleReaderModel?.status, kastleReaderModel?.doorLinterOpen)
        }
    }

    // An opened door always shows as unlocked; otherwise the reader status picks the card state.
    private fun setCardState(status: Int?, doorLinterOpen: Boolean?) {
        (doorLinterOpen == true).run {
            if (this) {
                card.setState(KastleReaderState.UNLOCKED)
            } else {
                // The raw status is matched against the companion codes. For example, status 5
                // gives ACTION. Status 4, or a null status, matches none of them and gives ORANGE.
                val state = when (status) {
                    NONE -> KastleReaderState.NONE
                    PRESENCE -> KastleReaderState.PRESENCE
                    ACTION -> KastleReaderState.ACTION
                    FAST_SCAN -> KastleReaderState.FAST_SCAN
                    SURE_SHOT -> KastleReaderState.SURE_SHOT
                    UNLOCKED -> KastleReaderState.UNLOCKED
                    else -> KastleReaderState.ORANGE
                }
                card.setState(state)
            }
        }
    }
    //endregion

    //region translations
    private var localizedStrings: Map<String, String?>? = null

    // Raw reader status codes compared in setCardState. Any code not listed here falls to the
    // ORANGE state.
    companion object {
        const val NONE = 0
        const val PRESENCE = 1
        const val ACTION = 5
        const val FAST_SCAN = 2
        const val SURE_SHOT = 3
        const val UNLOCKED = 11

        fun newInstance() = KastleCardFragment()
    }

    //endregion
}
