/*
 * Moshi shape of a stored device token; token and user UUID may be null.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json

data class DeviceTokensResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "token") val token: String?,
    @Json(name = "user_uuid") val userUuid: String?,
)
