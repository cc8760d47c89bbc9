/*
 * Robolectric tests that drive the data layer against StubBackend, which is started before every
 * test. They cover the user-info repository and raw API calls, profile image upload, device tokens
 * and password change, the whitelabel base-URL switch, card tokenizing, and the JSON adapter for
 * the terms flag. Raw API calls and repository calls reach the same stub backend, so results from
 * one can be checked through the other. The await helper also checks that repository streams
 * answer asynchronously and deliver on the main looper.
 */
package com.brilatix.app.data

import android.content.ContextWrapper
import android.os.Looper
import com.brilatix.app.App
import com.brilatix.app.data.auth.entities.UpdatePassword
import com.brilatix.app.data.payments.entities.TokenizeCard
import com.brilatix.app.data.payments.entities.TokenizeCardData
import com.brilatix.app.data.payments.repositories.PaymentsRepositoryImpl
import com.brilatix.app.data.payments.services.PaymentsApiService
import com.brilatix.app.data.userinfo.entities.DeviceTokensRequest
import com.brilatix.app.data.userinfo.entities.UpdateUserProfileImage
import com.brilatix.app.data.userinfo.entities.UpdateUserTermsAccepted
import com.brilatix.app.data.userinfo.services.UserInfoApiService
import com.brilatix.app.di.DaggerAppComponent
import com.brilatix.app.di.NetworkModule
import com.brilatix.backend.StubBackend
import com.brilatix.core.data.repository.Status
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.mobileaccess.waitUntil
import com.google.gson.Gson
import com.squareup.moshi.JsonDataException
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.appComponent
    // Services the graph builds but does not expose, made as DaggerAppComponent makes them.
    private val retrofit = NetworkModule.retrofit(app, component.sharedPreferences())
    /**
     * Raw API access used to cross-check what the repositories return.
     */
    private val api = retrofit.create(UserInfoApiService::class.java)

    @Before
    fun startBackend() = StubBackend.start()

    // The repositories call off the main thread and deliver on it.
    private fun <T : Any> Observable<T>.await(): List<T> {
        val items = mutableListOf<T>()
        // Collects the looper of each delivery; it is a set, so repeated deliveries on one looper
        // count once.
        val loopers = mutableSetOf<Looper?>()
        var done = false
        // The error handler rethrows, so a failing stream never sets done; only onComplete ends
        // the wait.
        subscribe({ items += it; loopers += Looper.myLooper() }, { throw it }, { done = true })
        // Checked right after subscribe: a synchronous source would already have emitted by this
        // point.
        assertTrue("answered on the subscribing thread", items.isEmpty())
        waitUntil { done }
        // Every delivery must have landed on the main looper; a null from a thread without a
        // looper would break the equality.
        assertEquals(setOf(Looper.getMainLooper()), loopers)
        return items
    }

    @Test
    fun userAndTermsAccepted() {
        // The repository emits a loading state before the success one, so exactly two items are
        // expected.
        val user = component.userInfoRepository().loadUserInfo().await()
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), user.map { it.status })
        // The loaded email matches a direct API read, so the repository passes the backend's user
        // through unchanged.
        assertEquals(api.getUserInfo().blockingGet().email, user[1].data?.email)
        // Both values are written and read back, so each is seen whichever one the backend held
        // before the loop.
        for (accepted in listOf(false, true)) {
            api.updateTermsAccepted(UpdateUserTermsAccepted(accepted)).blockingAwait()
            assertEquals(accepted, api.getUserInfo().blockingGet().termsAccepted)
        }
    }

    @Test
    fun uploadedImageBecomesTheProfileImage() {
        val bytes = byteArrayOf(1, 2, 3, 127)
        // Form part named image with a PNG content type; the bytes are arbitrary, not a real
        // image.
        val part = MultipartBody.Part.createFormData("image", "me.png", bytes.toRequestBody("image/png".toMediaType()))
        val url = api.uploadProfileImage(part).blockingGet().imageUrl
        // Fetches the returned URL with a bare client, so the stored bytes are compared exactly
        // with those sent.
        assertArrayEquals(bytes, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes())
        // Setting that URL as the profile image is echoed back in the response.
        assertEquals(url, api.updateUserProfileImage(UpdateUserProfileImage(url)).blockingGet().profileImage)
    }

    @Test
    fun deviceTokensAndPassword() {
        // The password route takes the user's UUID, read from the backend first.
        val uuid = api.getUserInfo().blockingGet().uuid!!
        val sent = api.sendDeviceTokens(DeviceTokensRequest("fcm-1", "android")).blockingGet()
        // The token and the user are compared as one pair: the stored token must belong to the
        // current user.
        assertEquals("fcm-1" to uuid, sent.token to sent.userUuid)
        assertEquals("updated", api.updatePassword(uuid, UpdatePassword("secret", "n3w")).blockingGet().status)
        // After the change, the previous password is rejected with HTTP 403.
        val stale = assertThrows(HttpException::class.java) { api.updatePassword(uuid, UpdatePassword("secret", "x")).blockingGet() }
        assertEquals(403, stale.code())
        // Changes the password back, so later runs start from the same credentials.
        api.updatePassword(uuid, UpdatePassword("n3w", "secret")).blockingGet()
    }

    @Test
    fun whitelabelMalformedClearsAndApiDomainSwitchesTheServer() {
        // A graph of its own preferences, out of reach of the load App.onCreate starts in the background.
        val isolated = object : ContextWrapper(app) {
            // Every preferences name maps to one test file, so this graph's reads and writes stay
            // apart from the app's own.
            override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("whitelabel_test", mode)
        }
        // A separate graph on the isolated context, distinct from app.appComponent.
        val graph = DaggerAppComponent.factory().create(isolated)
        val prefs = graph.sharedPreferences()
        try {
            // With no API domain the whitelabel answer is malformed, and loading must clear the
            // selected farm.
            StubBackend.whitelabelApiDomain = null
            // Seeds a selected farm pointing at the stub, so there is something to clear.
            prefs.edit().putString("selected_farm", Gson().toJson(FarmEntity(StubBackend.URL))).commit()
            graph.whitelabelBaseUrlRepository().loadBaseUrl().blockingAwait()
            assertNull(prefs.getString("selected_farm", null))
            // A local address the stub does not serve; the loaded domain must replace the farm
            // URL.
            StubBackend.whitelabelApiDomain = "http://127.0.0.1:1/"
            graph.whitelabelBaseUrlRepository().loadBaseUrl().blockingAwait()
            assertEquals("http://127.0.0.1:1/", Gson().fromJson(prefs.getString("selected_farm", null), FarmEntity::class.java).url)
            // User info from this graph now targets that address and ends in an error state,
            // showing the switch reaches the network calls.
            assertEquals(Status.ERROR, graph.userInfoRepository().loadUserInfo().await().last().status)
        } finally {
            // Restores the stub's domain even on failure, so other tests get the normal answer.
            StubBackend.whitelabelApiDomain = StubBackend.URL
        }
    }

    @Test
    fun tokenizedCardMapsToTheDataEntity() {
        val payments = PaymentsRepositoryImpl(retrofit.create(PaymentsApiService::class.java))
        // The Single becomes an Observable so the shared await can check threading; single()
        // asserts exactly one item.
        val card = payments.tokenizePaymentCard(41, 7).toObservable().await().single()
        // toDataEntity keeps only the token, nested as TokenizeCard(TokenizeCardData(token)).
        assertEquals(TokenizeCard(TokenizeCardData(card.data.token)), card.toDataEntity())
        // last() takes the final Resource, after any loading state, and its data must be non-null.
        val cards = payments.getPaymentCards().await().last().data!!
        // The card ending 4242 must now carry the token just issued; single throws if zero or
        // several cards match.
        assertEquals(card.data.token, cards.single { it.cardLastFour == "4242" }.paymentToken)
    }

    @Test
    fun termsAdapterSkipsUnknownKeysAndRejectsNullOrMissing() {
        // Uses the network module's Moshi, not a fresh instance.
        val adapter = NetworkModule.moshi().adapter(UpdateUserTermsAccepted::class.java)
        // Checks through toString that Moshi chose the GeneratedJsonAdapter class for this type
        // rather than a reflective adapter.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(UpdateUserTermsAccepted)"))
        // Unknown keys, nested or null, are skipped wherever they sit around the known one.
        assertEquals(UpdateUserTermsAccepted(true), adapter.fromJson("""{"a":{"b":[1]},"terms_accepted":true,"c":null}"""))
        // A null value and an absent key both throw JsonDataException, because the field is
        // required and non-null.
        for (json in listOf("""{"terms_accepted":null}""", """{"other":true}""")) {
            assertThrows(JsonDataException::class.java) { adapter.fromJson(json) }
        }
    }
}
