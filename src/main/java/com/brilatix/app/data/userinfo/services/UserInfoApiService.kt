/*
 * Declares the REST calls for the signed-in user's account as a Retrofit interface. Each call
 * returns an RxJava Single or Completable, so a request is sent only when the result is subscribed
 * to. The terms-accepted and profile-image updates both PUT to the same current-user path and
 * differ only in their body type and in what they return.
 */
package com.brilatix.app.data.userinfo.services

import com.brilatix.app.data.auth.entities.UpdatePassword
import com.brilatix.app.data.shared.entities.StatusResponse
import com.brilatix.app.data.userinfo.entities.DeviceTokensRequest
import com.brilatix.app.data.userinfo.entities.DeviceTokensResponse
import com.brilatix.app.data.userinfo.entities.UpdateUserProfileImage
import com.brilatix.app.data.userinfo.entities.UpdateUserTermsAccepted
import com.brilatix.app.data.userinfo.entities.UploadImageResponse
import com.brilatix.app.data.userinfo.entities.UserInfo
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UserInfoApiService {

    @GET("api/users/current")
    fun getUserInfo(): Single<UserInfo>

    @Headers("Content-Type: application/json")
    @POST("api/device-tokens")
    fun sendDeviceTokens(@Body requestBody: DeviceTokensRequest): Single<DeviceTokensResponse>

    @Headers("Content-Type: application/json")
    @PUT("api/users/current")
    fun updateTermsAccepted(@Body updateTermsAccepted: UpdateUserTermsAccepted): Completable

    @Headers("Content-Type: application/json")
    @PUT("api/users/current")
    fun updateUserProfileImage(@Body updateUserProfileImage: UpdateUserProfileImage): Single<UserInfo>

    /**
     * This is a multipart upload. The caller builds the file part, including its form field name
     * and media type.
     */
    @Multipart
    @POST("api/images/upload")
    fun uploadProfileImage(@Part image: MultipartBody.Part): Single<UploadImageResponse>

    /**
     * Unlike the other user updates, this one targets a user by the id in the path rather than the
     * current user.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/users/{userId}")
    fun updatePassword(@Path("userId") userId: String,
                       @Body updatePassword: UpdatePassword): Single<StatusResponse>
}
