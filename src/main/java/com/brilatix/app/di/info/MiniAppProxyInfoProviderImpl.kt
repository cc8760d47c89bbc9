/*
 * Answers mini-app requests for user, building and proxy info. It loads data from the repositories
 * off the main thread and hands flat string maps to callbacks on the main thread. All three public
 * methods share mapOfNotNull to build their maps and deliver to schedule and subscribe.
 */
package com.brilatix.app.di.info

import com.brilatix.core.data.repository.Status
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_BUILDING_UUID
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_FIRST_NAME
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_NAME
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_USER_ACCESS_TOKEN
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_USER_UUID
import com.brilatix.miniappsdk.MiniAppProxyManager.Companion.PARAM_UUID
import com.brilatix.miniappsdk.builder.MiniAppProxyInfoProvider
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Values that are not known (no user data, no token) are left out of the maps.
 */
class MiniAppProxyInfoProviderImpl @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val tokenProvider: TokenProvider,
) : MiniAppProxyInfoProvider {

    override fun getProxyInfo(proxyInfoCallback: (Map<String, String>) -> Unit) {
        // zipWith waits for both the user and the building, so a failure of either fails the whole
        // result. The token is read inside the zip, once both results are in, not when
        // getProxyInfo is called.
        loadUser().zipWith(buildingsPublicRepository.getDefaultBuilding()) { user, building ->
            mapOfNotNull(
                PARAM_USER_UUID to user.data?.uuid,
                PARAM_BUILDING_UUID to building.uuid,
                PARAM_USER_ACCESS_TOKEN to tokenProvider.getToken(),
            )
        }.deliver(proxyInfoCallback)
    }

    override fun getUser(userCallback: (Map<String, String>) -> Unit) {
        // Uses the same PARAM_UUID key as getBuilding, so only the callback tells a user uuid from
        // a building uuid.
        loadUser().map { mapOfNotNull(PARAM_UUID to it.data?.uuid, PARAM_FIRST_NAME to it.data?.firstName) }
            .deliver(userCallback)
    }

    override fun getBuilding(buildingCallback: (Map<String, String>) -> Unit) {
        buildingsPublicRepository.getDefaultBuilding()
            .map { mapOfNotNull(PARAM_UUID to it.uuid, PARAM_NAME to it.name) }
            .deliver(buildingCallback)
    }

    /**
     * LOADING resources are skipped and the first SUCCESS or ERROR is taken. An ERROR passes
     * through with null data, which leaves the user keys out instead of failing. A stream that
     * completes after only LOADING makes firstOrError fail with NoSuchElementException.
     */
    private fun loadUser() = userInfoRepository.loadUserInfo()
        .filter { it.status != Status.LOADING }
        .firstOrError()

    /**
     * For example, (a to 1, b to null) gives {a=1}. If two pairs share a key, toMap keeps the
     * later one.
     */
    private fun mapOfNotNull(vararg pairs: Pair<String, String?>): Map<String, String> =
        pairs.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    // A failed load is logged and the callback is not called.
    private fun Single<Map<String, String>>.deliver(callback: (Map<String, String>) -> Unit) {
        // subscribeOn starts the repository work on the io scheduler, and observeOn moves the
        // result to the main thread so callbacks can touch views.
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { Timber.e(it) })
    }
}
