/*
 * Envelope sent to the proxy. Each @Json name sets the key Moshi writes; for example, userUuid
 * becomes user_uuid. All fields are non-null, so headers always serializes as an object.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json

data class MiniAppRequestBody(
    @Json(name = "command") val command: MiniAppCommand,
    @Json(name = "user_uuid") val userUuid: String,
    @Json(name = "building_uuid") val buildingUuid: String,
    @Json(name = "mini_app_name") val miniAppName: String,
    @Json(name = "mini_app_version") val miniAppVersion: String,
    @Json(name = "app_package") val appPackage: String,
    @Json(name = "sdk_version") val sdkVersion: String,
    @Json(name = "headers") val headers: Map<String, String>,
)
