/*
 * Gives a token as a nullable string, so callers must handle null.
 */
package com.brilatix.utils.tokenprovider

interface TokenProvider {
    fun getToken(): String?
}
