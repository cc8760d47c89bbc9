/*
 * Request body sending a device token together with its platform name.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json

data class DeviceTokensRequest(
    @Json(name = "token") val token: String,
    @Json(name = "platform") val platform: String,
)
