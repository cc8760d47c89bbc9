/*
 * Request body carrying a new profile image value under profile_image.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json

data class UpdateUserProfileImage(@Json(name = "profile_image") val profileImage: String)
