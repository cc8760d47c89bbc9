package com.brilatix.app.di.info

import android.content.Context
import com.brilatix.core.services.LocalizedStringsProvider
import javax.inject.Inject

class LocalizedStringsProviderImpl @Inject constructor(private val context: Context) : LocalizedStringsProvider {

    // Each key is the name of a string resource; a key with no resource is left out.
    override fun getValues(keys: List<String>, callback: (Map<String, String>) -> Unit) {
        val resources = context.resources
        callback(keys.mapNotNull { key ->
            resources.getIdentifier(key, "string", context.packageName)
                .takeIf { it != 0 }
                ?.let { key to resources.getString(it) }
        }.toMap())
    }
}
