/*
 * Shows the request-access screen: a button that asks the presenter to request mobile access, and
 * a text shown when there are no credentials. Dependencies come from the application object, which
 * must implement RequestAccessComponentProvider. The presenter drives the screen through the
 * contract methods below. Localized strings are stored when they arrive, so the sent-confirmation
 * dialog can read its message later.
 */
package com.brilatix.mobileaccess.modules.requestaccess.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.core.utils.extensions.applyToViews
import com.brilatix.core.utils.extensions.setColorToViews
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.modules.requestaccess.contract.RequestAccessContract
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessComponentProvider
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter
import kotlinx.android.synthetic.main.fragment_request_access.*

class RequestAccessFragment : BaseFragment<RequestAccessPresenter, RequestAccessContract.View>(), RequestAccessContract.View {
    override val layoutId = R.layout.fragment_request_access

    override val viewForBind: RequestAccessContract.View get() = this

    // Holds the last map passed to setLocalization. It stays empty until then, so a dialog opened
    // earlier shows no message.
    private var localizedStrings: Map<String, String?> = emptyMap()

    // Throws ClassCastException if the application object does not implement
    // RequestAccessComponentProvider.
    override fun injectDependencies() {
        (requireActivity().applicationContext as RequestAccessComponentProvider).provideRequestAccessComponent(this).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        request_access_button.setOnClickListener { presenter.requestMobileAccess() }
    }

    override fun onResume() {
        super.onResume()
        // The button state is recomputed on every resume, not only when the view is first created.
        presenter.updateRequestAccessButton()
    }

    override fun applyFonts() {
        fontsProvider.bodyFont.applyToViews(request_access_button, no_credentials_text)
    }

    override fun applyColors() {
        colorsProvider.defaultTextColor.setColorToViews(no_credentials_text)
    }

    override fun getLocalizationKeys(): List<String> =
        listOf("mobile_access_screen_request_access", "mobile_access_screen_request_sent")

    override fun setLocalization(texts: Map<String, String?>) {
        localizedStrings = texts
        // The ?. skips the button when the view is gone, but the map above is still stored.
        request_access_button?.text = texts["mobile_access_screen_request_access"]
    }

    override fun showLoading() = showActivityProgress(show = true)

    override fun hideLoading() = showActivityProgress(show = false)

    override fun showToast(toastMessage: String?) {
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
    }

    // A plain confirmation dialog stands where the design shows a bottom sheet.
    override fun showDialogBottomSheet() {
        AlertDialog.Builder(requireContext())
            .setMessage(localizedStrings["mobile_access_screen_request_sent"])
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun setRequestAccessButtonEnabled(isEnabled: Boolean) {
        request_access_button?.isEnabled = isEnabled
    }

    override fun showRequestAccessButton(isRequestAccessButton: Boolean) {
        request_access_button?.setVisible(isRequestAccessButton)
    }

    override fun showNoCredentialsText(noCredentialsMessage: String) {
        no_credentials_text?.text = noCredentialsMessage
        // Visibility follows the message: "" hides the text, and any non-empty string shows it.
        no_credentials_text?.setVisible(noCredentialsMessage.isNotEmpty())
    }
}
