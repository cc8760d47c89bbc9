/*
 * Moshi shape of an upload reply carrying the stored image URL.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json

data class UploadImageResponse(@Json(name = "image_url") val imageUrl: String)
