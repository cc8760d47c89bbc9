/*
 * Reads the access token from shared preferences under ACCESS_TOKEN_KEY. It returns null when none
 * is stored.
 */
package com.brilatix.app.di.info

import android.content.SharedPreferences
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

class TokenProviderImpl @Inject constructor(private val sharedPreferences: SharedPreferences) : TokenProvider {
    /**
     * Read fresh on each call, so a token written later is seen without rebuilding the provider.
     */
    override fun getToken(): String? = sharedPreferences.getString(ACCESS_TOKEN_KEY, null)

    companion object {
        const val ACCESS_TOKEN_KEY = "access_token"
    }
}
