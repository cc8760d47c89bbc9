/*
 * Retrofit declaration of one JSON POST to request, relative to the base url. The response is left
 * untyped as Any.
 */
package com.brilatix.miniappsdk.data.api.services

import com.brilatix.miniappsdk.data.api.entities.MiniAppRequestBody
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MiniAppProxyApiService {

    @Headers("Content-Type: application/json")
    @POST("request")
    fun performRequest(@Body body: MiniAppRequestBody): Single<Any>
}
