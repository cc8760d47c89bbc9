/*
 * Presenter, view and router roles for a screen that hosts web content. The presenter handles the
 * URL and supplies both WebView clients. The view loads pages and shows a title. The router opens
 * system file pickers and hands the picked URIs back through a WebView ValueCallback, or null if
 * there is none.
 */
package com.brilatix.modules.microfrontend.contract

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface MicroFrontendContract {

    interface Presenter : BasePresenter {
        fun handleUrl(urlString: String)
        fun getWebChromeClient(): WebChromeClient
        fun getWebViewClient(): WebViewClient
    }

    interface View : BaseView {
        fun loadWebPage(url: String)
        fun setTitle(title: String)
    }

    interface Router : BaseRouter {
        fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, mimeType: String)
        fun openMultipleFilesChooser(filePathCallback: ValueCallback<Array<Uri>>?, mimeType: String)
    }
}
