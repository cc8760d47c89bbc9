/*
 * Drives the card screen from KastleController answers. View-triggered actions run on the
 * controller with this presenter as listener, and onResponse turns each answer type into view
 * updates. A PERMISSIONS_GRANTED answer sets a flag. A LOCATION_PERMISSIONS_GRANTED answer that
 * arrives after it updates the message and banner and registers the reader, and reader answers
 * then show card info.
 */
package com.brilatix.mobileaccess.modules.kastle.card.presener

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.mobileaccess.entities.shared.KastleResponseType
import com.brilatix.mobileaccess.modules.kastle.card.contract.KastleCardContract
import com.kastle.kastlecontroller.KastleController
import com.kastle.kastlecontroller.KastleReaderModel
import com.kastle.kastlecontroller.KastleResponseListener
import javax.inject.Inject

class KastleCardPresenter @Inject constructor(
    private val kastleController: KastleController,
    private val localizationProvider: LocalizedStringsProvider,
    private val context: Context
) : KastleCardContract.Presenter, KastleResponseListener {

    /**
     * Set in bindView and cleared in unbindView. Every view call uses a null-safe call, so answers
     * that arrive while unbound are dropped.
     */
    private var view: KastleCardContract.View? = null

    /**
     * Starts false. Only PERMISSIONS_GRANTED sets it, and both denial types reset it.
     */
    private var permissionsGranted = false

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract binds as null, so nothing is ever shown to
        // it.
        this.view = view as? KastleCardContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>) {
        // The texts go to whichever view is bound when the callback runs, possibly none.
        localizationProvider.getValues(keys) { view?.setLocalization(it) }
    }

    override fun onViewCreated() {
        // A null key list skips loading texts.
        view?.localizationKeys?.let { loadLocalization(it) }
        // Permissions are requested only here: asked again on every resume, a denied dialog would
        // reopen each time it closes.
        kastleController.checkPermissions { type, _, _ ->
            when (type) {
                // Raw answer strings are compared with each constant's type. In this lambda,
                // denials only make the view ask for permissions, and permissionsGranted is left
                // untouched.
                KastleResponseType.PERMISSIONS_DENIED.type -> view?.checkSelfPermission()
                KastleResponseType.LOCAION_PERMISSIONS_DENIED.type -> view?.checkLocationPermission()
            }
        }
    }

    /**
     * Unlike the lambda in onViewCreated, these answers reach onResponse, which updates the flag
     * and can register the reader.
     */
    override fun checkPermissions() = kastleController.checkPermissions(this)

    override fun updateReader() = kastleController.updateReader(this)

    override fun unlockDoor() = kastleController.unlock(this)

    /**
     * No listener is passed, so this call sends nothing back to onResponse.
     */
    override fun unregisterReader() = kastleController.unregisterReader()

    // Answers are matched on their type string: some constant names differ from it.
    override fun onResponse(type: String, readerModel: KastleReaderModel?, message: String?) {
        // An unknown type matches no constant, gives null, and falls to else, where it is ignored.
        when (KastleResponseType.values().firstOrNull { it.type == type }) {
            KastleResponseType.PERMISSIONS_GRANTED -> permissionsGranted = true
            KastleResponseType.PERMISSIONS_DENIED, KastleResponseType.LOCAION_PERMISSIONS_DENIED -> {
                permissionsGranted = false
                view?.showPermissionsMessage(true)
            }
            // Order matters: a location grant that arrives before PERMISSIONS_GRANTED is ignored
            // and the reader is not registered. If PERMISSIONS_GRANTED comes first, this branch
            // hides the message, sets the banner and registers.
            KastleResponseType.LOCATION_PERMISSIONS_GRANTED -> if (permissionsGranted) {
                view?.showPermissionsMessage(false)
                // The banner shows while background location is not granted; for example, with
                // only foreground location allowed, the argument is true.
                view?.showLocationBanner(
                    ContextCompat.checkSelfPermission(context, ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED
                )
                // Registration answers come back here as REGISTER_READER_MODEL, REGISTER_UPDATED
                // or REGISTER_READER_ERROR.
                kastleController.registerReader(this)
            }
            // All three types refresh the card info, passing on a null model unchanged.
            KastleResponseType.REGISTER_READER_MODEL, KastleResponseType.REGISTER_UPDATED,
            KastleResponseType.READER_UNLOCKED -> view?.setCardInfo(readerModel)
            // This presenter only ever passes true.
            KastleResponseType.REGISTER_READER_ERROR -> view?.showNoReaderView(true)
            // Falls back to the type string when the answer has no message.
            KastleResponseType.ERROR -> view?.showToast(message ?: type)
            else -> Unit
        }
    }
}
