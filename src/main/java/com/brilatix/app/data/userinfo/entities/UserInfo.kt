/*
 * Moshi shape of the user info reply; every field is nullable, so a null anywhere in the JSON
 * decodes without error.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json

data class UserInfo(
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "company_uuid") val companyUuid: String?,
    @Json(name = "terms_accepted") val termsAccepted: Boolean?,
    @Json(name = "profile_image") val profileImage: String?,
)
