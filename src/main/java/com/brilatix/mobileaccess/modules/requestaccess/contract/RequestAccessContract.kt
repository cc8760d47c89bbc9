/*
 * Declares the request-access screen's contract: the Presenter starts a mobile-access request and
 * refreshes the button's enabled state, while the View shows toasts, a bottom sheet, the button
 * and no-credentials text; Router adds no members.
 */
package com.brilatix.mobileaccess.modules.requestaccess.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface RequestAccessContract {

    interface Presenter : BasePresenter {
        fun requestMobileAccess()
        fun updateRequestAccessButton()
    }

    interface View : BaseView {
        fun showToast(toastMessage: String?)
        fun showDialogBottomSheet()
        fun setRequestAccessButtonEnabled(isEnabled: Boolean)
        fun showRequestAccessButton(isRequestAccessButton: Boolean)
        fun showNoCredentialsText(noCredentialsMessage: String)
    }

    interface Router : BaseRouter
}
