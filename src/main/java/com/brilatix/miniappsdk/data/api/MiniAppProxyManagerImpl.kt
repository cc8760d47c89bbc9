/*
 * Implements MiniAppProxyManager by delegating to injected collaborators. A command first waits
 * for proxy info from the info provider; that string map becomes a request body, which the
 * repository sends. User and building lookups hand the provider's maps straight to the caller.
 * Payment selection shows a PaymentMethodFragment dialog and forwards the chosen method. All web
 * methods return the web identify provider's Single, Completable or token unchanged, so threading
 * and errors come from that provider.
 */
package com.brilatix.miniappsdk.data.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.brilatix.miniappsdk.MiniAppProxyManager
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_BUILDING_UUID
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_MINI_APP_NAME
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_MINI_APP_VERSION
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_USER_UUID
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider
import com.brilatix.miniappsdk.builder.MiniAppRequestBuilder
import com.brilatix.miniappsdk.builder.MiniAppWebIdentifyProvider
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody
import com.brilatix.miniappsdk.modules.payment.view.PaymentMethodFragment
import com.brilatix.miniappsdk.repository.MiniAppProxyRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * In the code here, context is used only for building request bodies.
 */
class MiniAppProxyManagerImpl @Inject constructor(
    private val repository: MiniAppProxyRepository,
    private val proxyInfoProvider: MiniAppProxyInfoProvider,
    private val webIdentifyProvider: MiniAppWebIdentifyProvider,
    private val context: Context
) : MiniAppProxyManager {

    override fun performRequest(
        miniAppCommand: MiniAppCommand,
        onComplete: (Any) -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        // The body is built and sent only inside the getProxyInfo callback, so nothing is sent
        // until proxy info arrives. onComplete and onError go to the repository untouched.
        proxyInfoProvider.getProxyInfo { proxyInfo ->
            repository.performRequest(buildRequestBody(miniAppCommand, proxyInfo), onComplete, onError)
        }
    }

    override fun getUser(userCallback: (Map<String, String>) -> Unit) {
        proxyInfoProvider.getUser { user -> userCallback(user) }
    }

    override fun getBuilding(buildingCallback: (Map<String, String>) -> Unit) {
        proxyInfoProvider.getBuilding { building -> buildingCallback(building) }
    }

    override fun showPaymentSelection(fragmentManager: FragmentManager, paymentCallback: (String) -> Unit) {
        val paymentMethodFragment = PaymentMethodFragment.newInstance()
        // The listener is attached before show so a choice made in the dialog reaches
        // paymentCallback. The tag identifies the dialog in the FragmentManager.
        paymentMethodFragment.setOnClick { paymentMethod -> paymentCallback(paymentMethod) }
        paymentMethodFragment.show(fragmentManager, "PaymentMethodFragment")
    }

    override fun initWeb(appUuid: String): Single<String> {
        return webIdentifyProvider.init(appUuid)
    }

    override fun getJWTTokenForWeb(): String {
        return webIdentifyProvider.getJWTToken()
    }

    override fun getUserForWeb(): Single<String> {
        return webIdentifyProvider.getUser()
    }

    override fun getCurrentBuildingForWeb(): Single<String> {
        return webIdentifyProvider.getCurrentBuilding()
    }

    override fun getBuildingsForWeb(): Single<String> {
        return webIdentifyProvider.getBuildings()
    }

    override fun getStorageObjectForWeb(key: String): Single<String> {
        return webIdentifyProvider.getStorageObject(key)
    }

    override fun setStorageObjectForWeb(key: String, value: String): Completable {
        return webIdentifyProvider.setStorageObject(key, value)
    }

    override fun getPaymentsMethods(): Single<String> {
        return webIdentifyProvider.getPaymentsMethods()
    }

    override fun tokenizePaymentCard(cardId: Long, gatewayId: Long): Single<String> {
        return webIdentifyProvider.tokenizeCard(cardId, gatewayId)
    }

    /**
     * Keys missing from proxyInfo become empty strings rather than failing. For example, a map
     * holding only user_uuid yields empty building UUID, name and version. The version argument is
     * always "1.0.0", and a command whose headers are null sends an empty header map.
     */
    private fun buildRequestBody(miniAppCommand: MiniAppCommand, proxyInfo: Map<String, String>): MiniAppRequestBody {
        return MiniAppRequestBuilder.buildRequestBody(
            miniAppCommand,
            proxyInfo.getOrDefault(PARAM_USER_UUID, EMPTY_STRING),
            proxyInfo.getOrDefault(PARAM_BUILDING_UUID, EMPTY_STRING),
            proxyInfo.getOrDefault(PARAM_MINI_APP_NAME, EMPTY_STRING),
            proxyInfo.getOrDefault(PARAM_MINI_APP_VERSION, EMPTY_STRING),
            context,
            "1.0.0",
            miniAppCommand.headers ?: emptyMap()
        )
    }

    /**
     * EMPTY_STRING is the default for absent proxy info keys in buildRequestBody.
     */
    companion object {
        private const val EMPTY_STRING = ""
    }
}
