/*
 * Tests MicroFrontendFragment's WebView under Robolectric by watching its shadow: the URL it
 * loads, the chrome and view clients it installs, and the pages and scripts it feeds in. Before
 * each test, the stub backend starts and a token and selected language are stored. The fragment is
 * then opened for a page whose query already holds tab, locale and appBrand. setUp waits until the
 * WebView has loaded something, and reload reuses the presenter to build the URL again after a
 * test changes the language settings.
 */
package com.brilatix.modules.microfrontend

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.brilatix.R
import com.brilatix.app.App
import com.brilatix.app.MainActivity
import com.brilatix.backend.StubBackend
import com.brilatix.mobileaccess.waitUntil
import com.brilatix.modules.microfrontend.view.MicroFrontendFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MicroFrontendFragmentTest {
    /**
     * The tab parameter should survive as is, while locale and appBrand should be replaced by
     * session values.
     */
    private val page = "https://mf.example.com/app/?tab=2&locale=xx&appBrand=old"
    private val app = RuntimeEnvironment.getApplication() as App
    private val prefs = app.appComponent.sharedPreferences()
    private lateinit var activity: MainActivity
    private lateinit var fragment: MicroFrontendFragment
    /**
     * This view is looked up on each use, so it always belongs to the fragment currently held.
     */
    private val webView get() = fragment.requireView().requireViewById<WebView>(R.id.micro_frontend_web_view)
    private val shadow get() = shadowOf(webView)

    @Before
    fun setUp() {
        StubBackend.start()
        prefs.edit().putString("access_token", "tok").putString("selected_language", """{"languageCode":"fr"}""").commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = MicroFrontendFragment.newInstance(page)
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        waitUntil { shadow.lastLoadedUrl != null }
    }

    private fun loaded() = Uri.parse(shadow.lastLoadedUrl)

    /**
     * Waits for a URL that differs from the previous one, so it times out if the rebuilt URL comes
     * out identical; callers change the language settings first so that the locale differs.
     */
    private fun reload(): String? {
        val before = shadow.lastLoadedUrl
        fragment.presenter.handleUrl(page)
        waitUntil { shadow.lastLoadedUrl != before }
        return loaded().getQueryParameter("locale")
    }

    /**
     * A minimal main-frame GET request with no headers, enough for the client callbacks under
     * test.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun pageLoadsWithSessionParametersReplacingThoseInTheUrl() {
        val url = loaded()
        assertEquals("https://mf.example.com/app/", url.buildUpon().clearQuery().build().toString())
        // Each key must have exactly one value, which shows that the page's own locale and
        // appBrand were replaced rather than added to; the token gains a bearer prefix.
        mapOf("tab" to "2", "authToken" to "bearer tok", "buildingUuid" to "b-2", "appBrand" to "L1620DIVCO",
            "locale" to "fr", "userUuid" to "5b0e7c1a-user", "apiUrl" to "http://localhost").forEach { (key, value) ->
            assertEquals(key, listOf(value), url.getQueryParameters(key))
        }
    }

    @Test
    fun localeFallsBackToSystemLanguageThenDevice() {
        // Without selected_language, the system_language preference supplies the locale.
        prefs.edit().remove("selected_language").putString("system_language", """{"languageCode":"de"}""").commit()
        assertEquals("de", reload())
        prefs.edit().remove("system_language").commit()
        // With neither preference set, the device locale is used, written as language and country
        // joined by a hyphen, so es and AR give es-AR.
        Locale.setDefault(Locale("es", "AR"))
        assertEquals("es-AR", reload())
    }

    @Test
    fun pageTitleReachesTheView() {
        shadow.webChromeClient.onReceivedTitle(webView, "Lobby")
        assertEquals("Lobby", fragment.requireView().requireViewById<TextView>(R.id.micro_frontend_title).text)
    }

    @Test
    fun externalSchemesGoToAnAppOrTheFallbackAndWebLinksStay() {
        val dialer = ComponentName("com.dialer", "com.dialer.Call")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        val client = shadow.webViewClient

        // A tel link with a registered handler is taken away from the WebView and started as an
        // activity carrying the same data.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:+3531234")))
        assertEquals("tel:+3531234", shadowOf(app).nextStartedActivity.dataString)

        // With no activity registered for mailto, the client declines to override.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("mailto:ada@example.com")))
        val intentUrl = "intent://pay#Intent;scheme=mpay;package=com.pay;S.browser_fallback_url=https%3A%2F%2Fpay.example.com%2F;end"
        // Only the dialer is registered, so the intent's target package cannot be started; the
        // client instead loads the decoded browser_fallback_url in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, request(intentUrl)))
        assertEquals("https://pay.example.com/", shadow.lastLoadedUrl)

        // An intent naming a component and a plain web link on another host both stay in the
        // WebView, and neither starts an activity.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("intent:#Intent;component=com.brilatix/.app.MainActivity;end")))
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://other.example.com/x")))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun fileInputOpensThePickerAndItsResultReachesThePage() {
        val picked = mutableListOf<Array<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { picked += it }
        val file = Uri.parse("content://files/1")
        // The same callback serves a picked file and then a cancelled pick, in that order.
        listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED).forEach { code ->
            assertTrue(shadow.webChromeClient.onShowFileChooser(webView, callback, null))
            val chooser = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT to "*/*", chooser.action to chooser.type)
            // The cancelled round passes the same data Intent, yet the page must receive null.
            shadowOf(activity).receiveResult(chooser, code, Intent().setData(file))
        }
        // There is one entry per round: the picked file in a one-element array, then null for the
        // cancel.
        assertEquals(listOf(listOf(file), null), picked.map { it?.toList() })
    }

    @Test
    fun offlineErrorShowsTheNoConnectionPage() {
        val url = shadow.lastLoadedUrl
        // Clearing the active network makes the device look offline when the error arrives.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        shadow.webViewClient.onReceivedError(webView, request(url), null)
        // The no-connection string is formatted with the failed URL twice and loaded as HTML, so
        // it holds a link back to that URL.
        assertEquals(app.getString(R.string.webview_no_connection, url, url), shadow.lastLoadDataWithBaseURL.data)
        assertTrue(shadow.lastLoadDataWithBaseURL.data.contains("<a href=\"$url\">"))
    }

    @Test
    fun navigationScriptRunsAfterEachPage() {
        val script = app.assets.open("micro_front_end_navigation_script.js").bufferedReader().readText()
        // Runs the shadow's page-load client callbacks once for the initial page.
        shadow.performSuccessfulPageLoadClientCallbacks()
        listOf(page, "https://mf.example.com/next").forEach {
            // Evaluating another script first means the assertion passes only if the navigation
            // script ran again after this particular load.
            webView.evaluateJavascript("other()", null)
            webView.loadUrl(it)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(script, shadow.lastEvaluatedJavascript)
        }
    }
}
