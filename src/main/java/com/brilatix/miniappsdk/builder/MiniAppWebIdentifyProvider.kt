/*
 * Host-side data a mini app can ask for: init by app uuid and a JWT read synchronously. User,
 * building, storage and payment values each come as a Single of String, and a storage write comes
 * as a Completable.
 */
package com.brilatix.miniappsdk.builder

import io.reactivex.Completable
import io.reactivex.Single

interface MiniAppWebIdentifyProvider {

    fun init(appUuid: String): Single<String>

    fun getJWTToken(): String

    fun getUser(): Single<String>

    fun getCurrentBuilding(): Single<String>

    fun getBuildings(): Single<String>

    fun getStorageObject(key: String): Single<String>

    fun setStorageObject(key: String, value: String): Completable

    fun getPaymentsMethods(): Single<String>

    fun tokenizeCard(cardId: Long, gatewayId: Long): Single<String>
}
