/*
 * Hosts a web page in a WebView. The URL travels in the fragment's arguments. On view creation the
 * fragment enables JavaScript and DOM storage, takes both WebView clients from the presenter, and
 * passes the URL to the presenter, which answers through loadWebPage and setTitle. The graph is
 * built from the App's AppComponent together with this fragment, which its router needs.
 */
package com.brilatix.modules.microfrontend.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.app.App
import com.brilatix.core.modules.view.fragments.BaseFragment
import com.brilatix.modules.microfrontend.contract.MicroFrontendContract
import com.brilatix.modules.microfrontend.di.DaggerMicroFrontendComponent
import kotlinx.android.synthetic.main.fragment_micro_frontend.*

class MicroFrontendFragment : BaseFragment<MicroFrontendContract.Presenter, MicroFrontendContract.View>(),
    MicroFrontendContract.View {

    companion object {
        private const val URL_KEY = "url"

        /**
         * Stores the URL under URL_KEY, and onViewCreated reads it back from there.
         */
        fun newInstance(url: String) = MicroFrontendFragment().apply { arguments = bundleOf(URL_KEY to url) }
    }

    override val layoutId = R.layout.fragment_micro_frontend

    // Unlike the getter in the other fragments, this is a stored value set to this during
    // construction.
    override val viewForBind: MicroFrontendContract.View = this

    override fun injectDependencies() {
        DaggerMicroFrontendComponent.factory()
            .create((requireActivity().application as App).appComponent, this)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        micro_frontend_web_view.settings.javaScriptEnabled = true
        micro_frontend_web_view.settings.domStorageEnabled = true
        micro_frontend_web_view.webViewClient = presenter.getWebViewClient()
        micro_frontend_web_view.webChromeClient = presenter.getWebChromeClient()
        // A missing URL entry becomes an empty string, but requireArguments still throws if no
        // arguments bundle was set.
        presenter.handleUrl(requireArguments().getString(URL_KEY).orEmpty())
    }

    override fun getLocalizationKeys(): List<String> = emptyList()

    // No keys are requested, so there is nothing to apply here.
    override fun setLocalization(texts: Map<String, String>) {}

    override fun showLoading() = showActivityProgress(true)

    override fun hideLoading() = showActivityProgress(false)

    override fun loadWebPage(url: String) {
        micro_frontend_web_view.loadUrl(url)
    }

    override fun setTitle(title: String) {
        micro_frontend_title.text = title
    }
}
