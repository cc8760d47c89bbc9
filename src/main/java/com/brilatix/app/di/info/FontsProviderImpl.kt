/*
 * Supplies the platform default typeface as the body font and needs no dependencies.
 */
package com.brilatix.app.di.info

import android.graphics.Typeface
import com.brilatix.core.services.FontsProvider
import javax.inject.Inject

class FontsProviderImpl @Inject constructor() : FontsProvider {
    override val bodyFont: Typeface
        get() = Typeface.DEFAULT
}
