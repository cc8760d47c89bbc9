/*
 * Moshi shape of a reply whose only field is a status string.
 */
package com.brilatix.app.data.shared.entities

import com.squareup.moshi.Json

data class StatusResponse(@Json(name = "status") val status: String)
