package com.brilatix.core.utils.extensions

import android.net.Uri

/**
 * Sets key to value, replacing any value the query already has for it; a null value removes it.
 */
fun Uri.addOrReplaceParameter(key: String, value: String?): Uri {
    val builder = buildUpon().clearQuery()
    queryParameterNames.filter { it != key }.forEach { name ->
        getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
    }
    value?.let { builder.appendQueryParameter(key, it) }
    return builder.build()
}
