/*
 * Holds the single terms-accepted flag, which Moshi reads and writes under the key terms_accepted.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserTermsAccepted(
    @Json(name = "terms_accepted")
    var termsAccepted: Boolean
)
