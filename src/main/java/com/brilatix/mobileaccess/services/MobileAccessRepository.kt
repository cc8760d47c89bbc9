/*
 * Access operations keyed by building UUID: a request that only completes or fails, and a one-shot
 * card-status fetch.
 */
package com.brilatix.mobileaccess.services

import com.brilatix.app.data.mobileaccess.entities.CardStatusResponse
import io.reactivex.Completable
import io.reactivex.Single

interface MobileAccessRepository {
    fun requestMobileAccess(buildingUuid: String): Completable
    fun getCardStatus(buildingUuid: String): Single<CardStatusResponse>
}
