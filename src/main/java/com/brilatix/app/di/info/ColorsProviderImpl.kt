/*
 * Resolves the default text color resource through the injected context each time the property is
 * read.
 */
package com.brilatix.app.di.info

import android.content.Context
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.services.ColorsProvider
import javax.inject.Inject

class ColorsProviderImpl @Inject constructor(private val context: Context) : ColorsProvider {
    override val defaultTextColor: Int
        get() = ContextCompat.getColor(context, R.color.default_text)
}
