/*
 * Retrofit endpoint that POSTs init data as JSON to an app's init path and returns the reply body
 * unparsed, leaving decoding to the caller.
 */
package com.brilatix.app.data.webidentity.services

import com.brilatix.entities.webidentity.InitDataResponseEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface WebIdentityApiService {

    @Headers("Content-Type: application/json")
    @POST("api/web-identity/{appUuid}/init")
    fun init(@Path("appUuid") appUuid: String, @Body initData: InitDataResponseEntity): Single<ResponseBody>
}
