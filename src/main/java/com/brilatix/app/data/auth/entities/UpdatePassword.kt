/*
 * Request body pairing current and new password under snake_case JSON keys.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.Json

data class UpdatePassword(
    @Json(name = "current_password") val currentPassword: String,
    @Json(name = "new_password") val newPassword: String,
)
