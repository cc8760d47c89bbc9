/*
 * Retrofit endpoints keyed by building UUID: a POST with no body that requests mobile access, and
 * a GET for the card status. Retrofit URL-encodes the UUID into the path segment.
 */
package com.brilatix.app.data.mobileaccess.services

import com.brilatix.app.data.mobileaccess.entities.CardStatusResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MobileAccessApiService {

    @POST("api/mobile-access/{buildingUuid}/requests")
    fun requestMobileAccess(@Path("buildingUuid") buildingUuid: String): Completable

    @GET("api/mobile-access/{buildingUuid}/card-status")
    fun getCardStatus(@Path("buildingUuid") buildingUuid: String): Single<CardStatusResponse>
}
