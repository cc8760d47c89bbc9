/*
 * Pairs the card screen's presenter and view. The presenter drives reader updates, unlocking,
 * permission checks and unregistering. The view requests permissions and shows banners, messages,
 * toasts and card info.
 */
package com.brilatix.mobileaccess.modules.kastle.card.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.kastle.kastlecontroller.KastleReaderModel

interface KastleCardContract {

    interface Presenter : BasePresenter {
        fun updateReader()
        fun unlockDoor()
        fun checkPermissions()
        fun unregisterReader()
    }

    interface View : BaseView {
        fun checkSelfPermission()
        fun checkLocationPermission()
        fun showLocationBanner(show: Boolean)
        fun showPermissionsMessage(isPermissionsDenied: Boolean)
        fun showNoReaderView(isNoReader: Boolean)
        fun showToast(message: String)
        /**
         * The model may be null; the presenter passes on whatever the reader answer carried.
         */
        fun setCardInfo(kastleReaderModel: KastleReaderModel?)
    }
}
