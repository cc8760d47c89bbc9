/*
 * Exposes the mobile access endpoints for one building, moving each request onto the io scheduler
 * and delivering its outcome on the Android main thread.
 */
package com.brilatix.app.data.mobileaccess.repositories

import com.brilatix.app.data.mobileaccess.entities.CardStatusResponse
import com.brilatix.app.data.mobileaccess.services.MobileAccessApiService
import com.brilatix.mobileaccess.services.MobileAccessRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MobileAccessRepositoryImpl @Inject constructor(
    private val apiService: MobileAccessApiService
) : MobileAccessRepository {

    /**
     * Completes when the server accepts the request; an HTTP error or network failure arrives
     * through onError.
     */
    override fun requestMobileAccess(buildingUuid: String): Completable =
        apiService.requestMobileAccess(buildingUuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The reply's data and its state may both be null, so callers must check them.
     */
    override fun getCardStatus(buildingUuid: String): Single<CardStatusResponse> =
        apiService.getCardStatus(buildingUuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
