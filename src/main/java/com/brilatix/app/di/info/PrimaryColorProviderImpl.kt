/*
 * Gives the primary color by calling getPrimaryColor on shared preferences, passing the context
 * and R.color.primary.
 */
package com.brilatix.app.di.info

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.R
import com.brilatix.core.services.PrimaryColorProvider
import com.brilatix.core.utils.extensions.getPrimaryColor
import javax.inject.Inject

class PrimaryColorProviderImpl @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) : PrimaryColorProvider {
    /**
     * Looked up again on every read, so a color stored later is picked up without rebuilding the
     * provider.
     */
    override val primaryColor: Int
        get() = sharedPreferences.getPrimaryColor(context, R.color.primary)
}
