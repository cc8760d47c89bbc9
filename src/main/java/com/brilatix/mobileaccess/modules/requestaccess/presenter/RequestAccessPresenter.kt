/*
 * Drives the request-access screen by feeding a bound View its localized strings, button
 * visibility and no-credentials text from SharedPreferences, and by gating access requests on a
 * 24-hour window. requestMobileAccess reads the default building UUID and calls the repository; on
 * success it fetches the card status, and a REQUESTED state stamps "start_time" in preferences.
 * isDisableTimeExpired reads that same key, so the button stays disabled until more than 24 hours
 * after a recorded request. bindView must run before onViewCreated for any view call to land, and
 * unbindView drops the view.
 */
package com.brilatix.mobileaccess.modules.requestaccess.presenter

import android.content.Context
import android.content.SharedPreferences

import com.brilatix.app.data.mobileaccess.entities.CardStatus
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.withDefaultProgressObserver
import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.services.MobileAccessRepository

import timber.log.Timber

import java.util.Date

import javax.inject.Inject

class RequestAccessPresenter @Inject constructor(
    val mobileAccessRepository: MobileAccessRepository,
    private val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    private val context: Context
) : RequestAccessContract.Presenter {

    private var view: RequestAccessContract.View? = null

    /**
     * Hours, compared against the elapsed hours computed in isDisableTimeExpired.
     */
    private val timeExpired = 24

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract's View becomes null, so every later view
        // call is skipped.
        this.view = view as? RequestAccessContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The view updates happen only inside this callback, after the strings arrive; with
            // null keys nothing is shown.
            localizationProvider.getValues(it) { strings ->
                view?.setLocalization(strings)
                view?.showRequestAccessButton(
                    sharedPreferences.getBoolean("showRequestAccessButton", false)
                )
                // getString is typed nullable, so the fallback keeps showNoCredentialsText's
                // non-null parameter satisfied.
                val noCredentialsMessage = sharedPreferences.getString("noCredentialsMessage", "")
                view?.showNoCredentialsText(noCredentialsMessage ?: "")
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)
    }

    override fun updateRequestAccessButton() {
        // Enabled exactly when the window has passed or no start_time is stored.
        view?.setRequestAccessButtonEnabled(isDisableTimeExpired())
    }

    override fun requestMobileAccess() {
        if (isDisableTimeExpired()) {
            // Disabled before the call so the button cannot be tapped again while the request
            // runs; only the error branch turns it back on.
            view?.setRequestAccessButtonEnabled(false)
            view?.showLoading()
            defaultBuildingUuidProvider.getDefaultBuildingUuid
                .subscribe { uuid ->
                    uuid?.let {
                        mobileAccessRepository.requestMobileAccess(it)
                            .withDefaultProgressObserver(view)
                            .doFinally { view?.hideLoading() }
                            .subscribe({
                                // This fetch is what records start_time, so the 24-hour lockout
                                // begins only if the server reports REQUESTED.
                                getCardStatus()
                                view?.showDialogBottomSheet()
                            }, {
                                view?.setRequestAccessButtonEnabled(true)
                                view?.showToast(it.message)
                                Timber.e(it)
                            })
                    }
                }
        }
    }

    private fun getCardStatus() {
        defaultBuildingUuidProvider.getDefaultBuildingUuid
            .flatMap { mobileAccessRepository.getCardStatus(it) }
            .subscribe({
                // Any other state, or a null dataEntity, leaves start_time untouched.
                when (it.dataEntity?.state) {
                    CardStatus.REQUESTED -> {
                        // Milliseconds since the epoch, the unit isDisableTimeExpired subtracts
                        // from.
                        val time = Date().time
                        sharedPreferences
                            .edit()
                            .putLong("start_time", time)
                            .apply()
                    }
                    else -> {}
                }
            }, {
                Timber.e(it)
            })
    }

    // True once more than timeExpired hours have passed since the last access request
    fun isDisableTimeExpired(): Boolean {
        // With no stored start_time the default 0 makes it true.
        val value = (Date().time - sharedPreferences.getLong("start_time", 0L))/ (1000 * 60 * 60.0)
        // For example, a start_time 30 hours ago gives 30.0 > 24, true; 23.5 hours gives false,
        // and exactly 24.0 also gives false.
        return value > timeExpired
    }

    override fun unbindView() {
        // Every view call uses a safe call, so callbacks that finish after this reach no view.
        view = null
    }
}
