/*
 * Looks up texts for keys and passes the resulting map to a callback instead of returning it.
 */
package com.brilatix.core.services

interface LocalizedStringsProvider {
    fun getValues(keys: List<String>, callback: (Map<String, String>) -> Unit)
}
