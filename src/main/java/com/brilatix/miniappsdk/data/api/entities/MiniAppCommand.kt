/*
 * Describes one call by method and url, with optional body and headers.
 */
package com.brilatix.miniappsdk.data.api.entities

data class MiniAppCommand(
    val method: String,
    val url: String,
    val body: Any? = null,
    val headers: Map<String, String>? = null,
)
