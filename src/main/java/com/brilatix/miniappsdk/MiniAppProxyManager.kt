/*
 * Contract for communication between the host and mini apps. Commands, user, building and payment
 * selection use callbacks. The methods for web mini apps return RxJava Single or Completable
 * values that produce strings. The companion holds the string keys used in the maps exchanged by
 * these methods.
 */
package com.brilatix.miniappsdk

import androidx.fragment.app.FragmentManager
import com.brilatix.miniappsdk.data.api.entities.MiniAppCommand
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Entry point class for Mini app communication
 */
interface MiniAppProxyManager {

    /**
     * These values are map keys. The implementation reads the user UUID, building UUID, mini app
     * name and mini app version keys from proxy info to build command requests.
     */
    companion object {
        const val PARAM_UUID = "uuid"
        const val PARAM_FIRST_NAME = "first_name"
        const val PARAM_NAME = "name"

        const val PARAM_BUILDING_UUID = "building_uuid"
        const val PARAM_USER_UUID = "user_uuid"
        const val PARAM_HQO_TRACE_ID = "hqo_trace_id"
        const val PARAM_MINI_APP_NAME = "mini_app_mame"
        const val PARAM_MINI_APP_VERSION = "mini_app_version"
        const val PARAM_USER_ACCESS_TOKEN = "user_access_token"
    }

    /**
     * onError defaults to null, so callers may leave out error handling; onComplete receives an
     * untyped result.
     */
    fun performRequest(
        miniAppCommand: MiniAppCommand,
        onComplete: (Any) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    )

    fun getUser(userCallback: (Map<String, String>) -> Unit)

    fun getBuilding(buildingCallback: (Map<String, String>) -> Unit)

    fun showPaymentSelection(fragmentManager: FragmentManager, paymentCallback: (String) -> Unit)

    fun initWeb(appUuid: String): Single<String>

    /**
     * This is the only web method that returns its value directly instead of through a Single.
     */
    fun getJWTTokenForWeb(): String

    fun getUserForWeb(): Single<String>

    fun getCurrentBuildingForWeb(): Single<String>

    fun getBuildingsForWeb(): Single<String>

    fun getStorageObjectForWeb(key: String): Single<String>

    fun setStorageObjectForWeb(key: String, value: String): Completable

    fun getPaymentsMethods(): Single<String>

    fun tokenizePaymentCard(cardId: Long, gatewayId: Long): Single<String>
}
