/*
 * Builds the address of an embedded web page and supplies the WebView clients that host it.
 * handleUrl waits for the default building and for user info that has a uuid, then buildUrl adds
 * the token, building, brand, locale, user and server-origin query parameters, stores the result
 * in url and asks the bound view to load it. The chrome client passes file-chooser requests to the
 * router and page titles to the view. The view client sends tel, sms, mailto, smsto and intent
 * links to other apps, shows and hides loading, injects an asset script and shows an offline page
 * when there is no connection. bindView must run before handleUrl, or the address is built but
 * never loaded.
 */
package com.brilatix.modules.microfrontend.presenter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.brilatix.R
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.utils.extensions.addOrReplaceParameter
import com.brilatix.core.utils.extensions.getSelectedLanguage
import com.brilatix.core.utils.extensions.loadStringFromAssets
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.modules.microfrontend.contract.MicroFrontendContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.extensions.hasConnection
import com.brilatix.utils.tokenprovider.TokenProvider
import io.reactivex.functions.BiFunction
import java.net.URISyntaxException
import java.util.Locale
import javax.inject.Inject

/**
 * sharedPreferences supplies both the selected language and the JSON of the selected farm, so both
 * are read again on every buildUrl call.
 */
class MicroFrontendPresenter @Inject constructor(
    private val context: Context,
    private val router: MicroFrontendContract.Router,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences
) : MicroFrontendContract.Presenter {

    companion object {
        private const val MIME_TYPE = "text/html"
        private const val ENCODING = "UTF-8"

        /**
         * Query parameter names that buildUrl writes into the page address, one call per key.
         */
        private const val TOKEN_KEY = "authToken"
        private const val BUILDING_UUID_KEY = "buildingUuid"
        private const val LOCALE_KEY = "locale"
        private const val APP_BRAND_KEY = "appBrand"
        private const val USER_UUID_KEY = "userUuid"
        private const val API_URL_KEY = "apiUrl"

        /**
         * Address for which onPageStarted does not show the loading indicator.
         */
        private const val EMPTY_URL = "about:blank"

        /**
         * Extra read from a parsed intent: link when no installed app can handle it; other schemes
         * carry no extras, so it is null for them.
         */
        private const val INTENT_BROWSER_FALLBACK_URL = "browser_fallback_url"
        private val NONSTANDARD_URL_SCHEMES =
                arrayOf("tel:", "sms:", "mailto:", "smsto:", "intent:")

        private const val ALL_FILES_MIME_TYPE = "*/*"

        /**
         * Asset file evaluated in the page after every finished load.
         */
        private const val SCRIPT_FILE_NAME = "micro_front_end_navigation_script.js"
    }

    /**
     * Last address built by buildUrl; onReceivedError also formats it into the offline page.
     */
    private var url: String? = null

    private var view: MicroFrontendContract.View? = null

    /**
     * A view that does not implement the contract leaves this.view null, so every later view call
     * is skipped without an error.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = (view as? MicroFrontendContract.View)
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
    }

    override fun loadLocalization(keys: List<String>) {
    }

    override fun handleUrl(urlString: String) {
        // zipWith pairs the building emissions with the user-info emissions in order; skipWhile
        // drops results whose data or uuid is null or empty. An error on either side goes to the
        // empty handler, so no address is built or loaded.
        buildingsPublicRepository.getDefaultBuilding().toObservable()
                .zipWith(
                        userInfoRepository.loadUserInfo().skipWhile { it.data?.uuid.isNullOrEmpty() },
                        BiFunction<BuildingEntity, Resource<UserInfoEntity>, Pair<BuildingEntity, UserInfoEntity?>> { building, userInfo ->
                            Pair(building, userInfo.data)
                        }
                ).subscribe({ (building, userInfoData) ->
                    buildUrl(urlString, building, userInfoData)
                }) {}
    }

    private fun buildUrl(
            urlString: String,
            building: BuildingEntity,
            userInfoData: UserInfoEntity?
    ) {
        // The stored language code is preferred; without one, the device locale tag is used.
        val locale = sharedPreferences.getSelectedLanguage()?.languageCode
                ?: Locale.getDefault().toLanguageTag()
        // The token travels as a query parameter with the bearer prefix, not as a request header.
        val authToken = "bearer ${tokenProvider.getToken()}"
        // A user-info result without data passes a null uuid for USER_UUID_KEY.
        val uri = Uri.parse(urlString).addOrReplaceParameter(TOKEN_KEY, authToken)
                .addOrReplaceParameter(BUILDING_UUID_KEY, building.uuid)
                .addOrReplaceParameter(APP_BRAND_KEY, "L1620DIVCO")
                .addOrReplaceParameter(LOCALE_KEY, locale)
                .addOrReplaceParameter(USER_UUID_KEY, userInfoData?.uuid)
                .addOrReplaceParameter(API_URL_KEY, getCurrentServerUrl(sharedPreferences))
                .toString()
        url = uri
        view?.loadWebPage(uri)
    }

    private fun getCurrentServerUrl(sharedPreferences: SharedPreferences): String {
        // The selected farm is stored as JSON; when it is absent, or its url is null, the default
        // server resource is used.
        val farmString = sharedPreferences.getString("selected_farm", null)
        val farm = farmString?.let { Gson().fromJson(it, FarmEntity::class.java) }
        val currentServerUrl = farm?.url ?: context.getString(R.string.default_server_base_url)
        // Only scheme and host are kept, so any port, path or query in the stored address is
        // dropped.
        return Uri.parse(currentServerUrl).let {
            "${it.scheme}://${it.host}"
        }
    }

    override fun getWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true tells the WebView that the app owns filePathCallback. The router
                // must answer it, or the page cannot open the chooser again.
                if (fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
                    router.openMultipleFilesChooser(filePathCallback, ALL_FILES_MIME_TYPE)
                } else {
                    router.openFileChooser(filePathCallback, ALL_FILES_MIME_TYPE)
                }
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(webView: WebView?, title: String?) {
                super.onReceivedTitle(webView, title)
                // Null titles are ignored, so the view keeps its previous title.
                title?.let {
                    view?.setTitle(title)
                }
            }
        }
    }

    override fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Schemes the WebView cannot load itself are handed over to an external app
                for (url in NONSTANDARD_URL_SCHEMES) {
                    // Each scheme is matched as a prefix of the full requested address.
                    if (request?.url?.toString()?.startsWith(url) == true) {
                        val intent: Intent
                        try {
                            intent = if (request.url.toString().startsWith("intent:")) {
                                Intent.parseUri(
                                    request.url.toString(),
                                    Intent.URI_INTENT_SCHEME
                                ).apply {
                                    // A web page may open only browsable activities, never a named one
                                    addCategory(Intent.CATEGORY_BROWSABLE)
                                    component = null
                                    selector = null
                                }
                            } else {
                                Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                            }
                            // The flag is needed because startActivity is called on the injected
                            // context, which may not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                                return true
                            }

                            // When no app resolves the intent, a fallback address from the link is
                            // loaded in the WebView. Without one, the loop breaks and the WebView
                            // handles the link itself.
                            val fallbackUrl = intent.getStringExtra(INTENT_BROWSER_FALLBACK_URL)
                            if (fallbackUrl != null) {
                                webView?.loadUrl(fallbackUrl)
                                return true
                            }
                        } catch (e: URISyntaxException) { /* do nothing */ }
                        // Schemes are distinct prefixes, so no later entry can match once one has.
                        break
                    }
                }
                // False lets the WebView load every ordinary address, and every unhandled special
                // one, itself.
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Blank pages start without a spinner; onPageFinished still calls hideLoading for
                // them.
                if (url != EMPTY_URL) {
                    this@MicroFrontendPresenter.view?.showLoading()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                this@MicroFrontendPresenter.view?.hideLoading()
                // If the asset cannot be read, nothing is injected and the page stays as loaded.
                context.loadStringFromAssets(SCRIPT_FILE_NAME)?.let {
                    view?.evaluateJavascript(it, null)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // This overload also fires for failed subresources. While offline, any failure
                // swaps the whole page for the no-connection text, with url filled into both
                // placeholders.
                if (!context.hasConnection()) {
                    view?.loadDataWithBaseURL(
                        null,
                        context.getString(R.string.webview_no_connection, url, url),
                        MIME_TYPE, ENCODING,
                        null
                    )
                    this@MicroFrontendPresenter.view?.hideLoading()
                } else {
                    super.onReceivedError(view, request, error)
                }
            }
        }
    }
}
