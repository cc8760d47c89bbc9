/*
 * Robolectric tests for the mini-app proxy manager taken from the app graph, run against
 * StubBackend. They cover request forwarding and its failure path, the native user and building
 * maps, the payment-method picker, the web identity and storage calls, and card tokenizing and
 * listing. Callback-style calls go through a generic await that waits until a non-null value
 * arrives; Single results use an extension built on it. The last test builds a
 * MiniAppWebIdentifyProviderImpl by hand with failing repositories to check the fallback output.
 */
package com.brilatix.miniappsdk

import android.os.Looper
import android.widget.ListView
import com.brilatix.R
import com.brilatix.app.App
import com.brilatix.app.MainActivity
import com.brilatix.app.data.companies.repositories.CompaniesRepositoryImpl
import com.brilatix.app.data.payments.repositories.PaymentsRepositoryImpl
import com.brilatix.app.data.payments.services.PaymentsApiService
import com.brilatix.app.data.theme.repositories.ThemeRepositoryImpl
import com.brilatix.app.data.theme.services.ThemeApiService
import com.brilatix.app.data.webidentity.repositories.WebIdentityRepositoryImpl
import com.brilatix.app.data.webidentity.services.WebIdentityApiService
import com.brilatix.app.di.NetworkModule
import com.brilatix.app.di.info.MiniAppWebIdentifyProviderImpl
import com.brilatix.backend.StubBackend
import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.entities.userinfo.UserInfoEntity
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import com.brilatix.mobileaccess.waitUntil
import com.brilatix.services.PaymentsRepository
import com.brilatix.services.UserInfoRepository
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MiniAppProxyManagerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val c = app.appComponent
    /**
     * Taken from the current App's graph for each test instance.
     */
    private val manager = c.miniAppProxyManager()

    @Before
    fun setUp() = StubBackend.start()

    /**
     * start receives the callback that stores the result; a null result cannot end the wait, so
     * this only fits calls that deliver non-null values.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        start { result = it }
        waitUntil { result != null }
        return result!!
    }

    /**
     * Errors are rethrown as AssertionError instead of being passed to the wait.
     */
    private fun <T : Any> Single<T>.await(): T = await { cb -> subscribe({ cb(it) }, { throw AssertionError(it) }) }

    @Test
    fun `performRequest posts the command with the proxy info, missing keys as empty strings, and reports failures`() {
        // Method, URL, a body map and headers; the quantity is written as 2.0 so it equals the
        // number read back from the echoed JSON.
        val command = MiniAppCommand("POST", "https://miniapp.example/orders", mapOf("qty" to 2.0), mapOf("X-Trace" to "t1"))
        // The stub echoes what it got under received; the casts fail if the reply has another
        // shape.
        val received = (await<Any> { manager.performRequest(command, it) } as Map<*, *>)["received"] as Map<*, *>
        assertEquals(mapOf("method" to "POST", "url" to "https://miniapp.example/orders", "body" to mapOf("qty" to 2.0),
            "headers" to mapOf("X-Trace" to "t1")), received["command"])
        // The proxy adds the user and building UUIDs, the app package, the SDK version and the
        // headers; the mini-app name and version go out as empty strings when missing.
        assertEquals(listOf("5b0e7c1a-user", "b-2", "", "", app.packageName, "1.0.0", mapOf("X-Trace" to "t1")),
            listOf("user_uuid", "building_uuid", "mini_app_name", "mini_app_version", "app_package", "sdk_version", "headers").map { received[it] })

        // JSON cannot carry NaN: the body is never sent and the failure reaches onError.
        val error = await<Throwable> { manager.performRequest(MiniAppCommand("POST", "u", Double.NaN), {}, it) }
        // The message is shown if the type check fails.
        assertTrue(error.message, error is IllegalArgumentException)
    }

    @Test
    fun `getUser and getBuilding give the native maps`() {
        // Both maps come from the stub's current user and building, keyed by field name.
        assertEquals(mapOf("uuid" to "5b0e7c1a-user", "first_name" to "Ada"), await<Map<String, String>> { manager.getUser(it) })
        assertEquals(mapOf("uuid" to "b-2", "name" to "Park Plaza"), await<Map<String, String>> { manager.getBuilding(it) })
    }

    @Test
    fun `showPaymentSelection hands the tapped method to the callback and closes`() {
        // A full activity supplies the fragment manager the picker is shown in.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        var chosen: String? = null
        manager.showPaymentSelection(fm) { chosen = it }
        // Runs queued main-thread work, so the picker fragment is added and its view built.
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment's root view is the list itself.
        val list = fm.findFragmentByTag("PaymentMethodFragment")!!.requireView() as ListView
        // Clicks position 1, the second entry; the view argument may be null here.
        list.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The callback receives that row's label from the payment_methods array.
        assertEquals(activity.resources.getStringArray(R.array.payment_methods)[1], chosen)
        // After the choice, the fragment is gone from the manager.
        assertNull(fm.findFragmentByTag("PaymentMethodFragment"))
    }

    @Test
    fun `web identity calls answer from the backend`() {
        // initWeb answers with JSON naming the app and the current user and building.
        assertEquals("""{"app_uuid":"app-1","user_uuid":"5b0e7c1a-user","building_uuid":"b-2"}""", manager.initWeb("app-1").await())
        // It also stores the app UUID in preferences.
        assertEquals("app-1", c.sharedPreferences().getString("web_identity_app_uuid", null))
        // A stored access token is what the token call returns, synchronously and wrapped in JSON.
        c.sharedPreferences().edit().putString("access_token", "jwt-1").commit()
        assertEquals("""{"token":"jwt-1"}""", manager.getJWTTokenForWeb())
        // The web user carries only first name, last initial and UUID.
        assertEquals("""{"user":{"first_name":"Ada","last_initial":"L","uuid":"5b0e7c1a-user"}}""", manager.getUserForWeb().await())
        // The current building comes with its theme colors in one object.
        assertEquals("""{"building":{"name":"Park Plaza","uuid":"b-2"},"theme":{"primaryColor":"#1D3557","secondaryColor":"#E63946"}}""",
            manager.getCurrentBuildingForWeb().await())
        // All buildings, each listed with name and UUID only.
        assertEquals("""{"buildings":[{"name":"North Tower","uuid":"b-1"},{"name":"Park Plaza","uuid":"b-2"}]}""",
            manager.getBuildingsForWeb().await())
    }

    @Test
    fun `web storage keeps mini-app keys under the prefix and leaves a missing value out`() {
        // blockingAwait waits for the write, so the read below sees it.
        manager.setStorageObjectForWeb("theme", "dark").blockingAwait()
        // Keys are stored under the webStorage_ prefix, keeping mini-app values apart from other
        // preference keys.
        assertEquals("dark", c.sharedPreferences().getString("webStorage_theme", null))
        assertEquals("""{"key":"theme","value":"dark"}""", manager.getStorageObjectForWeb("theme").await())
        // A missing key gives an object with the key only, with no null value.
        assertEquals("""{"key":"missing"}""", manager.getStorageObjectForWeb("missing").await())
    }

    @Test
    fun `tokenizePaymentCard tokenizes and getPaymentsMethods lists the cards with the wallet flags`() {
        // Tokenizing card 41 with gateway 7 returns the card id together with the issued token.
        assertEquals("""{"card_id":41,"token":"tok_7_41_4242"}""", manager.tokenizePaymentCard(41, 7).await())
        // Card 42 keeps whatever token another test gave it.
        val methods = manager.getPaymentsMethods().await()
        // The regex accepts any token on the second card, since only the first card's token is
        // pinned; the wallet flags follow the cards array.
        assertTrue(methods, Regex("""\{"cards":\[\{"token":"tok_7_41_4242","card_type":"VISA","last_four":"4242"},""" +
            """\{[^}]*"card_type":"MASTERCARD","last_four":"4444"}],"apple_pay":false,"google_pay":true}""").matches(methods))
    }

    @Test
    fun `an error resource still inits with null user fields and gives an empty cards array`() {
        // Delegates every method to the real repository except loadUserInfo, which emits loading
        // and then an error.
        val failedUser = object : UserInfoRepository by c.userInfoRepository() {
            override fun loadUserInfo() = Observable.just(Resource.loading(), Resource.error<UserInfoEntity>("offline"))
        }
        // A Retrofit instance for the implementations built by hand below.
        val retrofit = NetworkModule.retrofit(c.context(), c.sharedPreferences())
        // Same delegation: only getPaymentCards fails.
        val failedCards = object : PaymentsRepository by PaymentsRepositoryImpl(retrofit.create(PaymentsApiService::class.java)) {
            override fun getPaymentCards() = Observable.just(Resource.loading(), Resource.error<List<PaymentCardEntity>>("offline"))
        }
        // Constructor order matters: the two failing repositories take the user-info and payments
        // slots, while the rest are real.
        val provider = MiniAppWebIdentifyProviderImpl(c.context(), failedUser, c.buildingsPublicRepository(),
            ThemeRepositoryImpl(retrofit.create(ThemeApiService::class.java)), c.sharedPreferences(),
            WebIdentityRepositoryImpl(retrofit.create(WebIdentityApiService::class.java)), CompaniesRepositoryImpl(),
            c.tokenProvider(), failedCards)
        // Init still succeeds when user info ends in error, with an empty user UUID; the building
        // still comes from the real repository.
        assertEquals("""{"app_uuid":"app-2","user_uuid":"","building_uuid":"b-2"}""", provider.init("app-2").await())
        // A failed cards load yields an empty array while the wallet flags stay as usual.
        assertEquals("""{"cards":[],"apple_pay":false,"google_pay":true}""", provider.getPaymentsMethods().await())
    }
}
