/*
 * Reports which module-specific customizations are enabled by comparing a fixed key string with
 * module name resources. Most flags are true when the key contains the resource text, ignoring
 * case. The splash settings instead require the resource to equal the upper-cased key exactly.
 */
package com.brilatix.app.di.info

import android.content.Context
import com.brilatix.R
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import java.util.Locale
import javax.inject.Inject

class DefaultModuleCustomizationsProviderImpl @Inject constructor(
    private val context: Context
) : DefaultModuleCustomizationsProvider {

    /**
     * This is a case-insensitive substring test. It is true when the module name resource appears
     * anywhere inside the key.
     */
    override val hasCustomToS: Boolean
        get() = "l1620divco"
            .contains(context.getString(R.string.module_name_hpp), true)

    /**
     * Four flags share this exact test against the same resource, so they always switch on or off
     * together.
     */
    override val hasCustomSignup: Boolean
        get() = "l1620divco"
            .contains(context.getString(R.string.module_name_vornado), true)

    override val hasCustomDataRequest: Boolean
        get() = "l1620divco"
            .contains(context.getString(R.string.module_name_vornado), true)

    override val hasCustomShowLiveSafeSecondary: Boolean
        get() = "l1620divco"
            .contains(context.getString(R.string.module_name_vornado), true)

    override val hasCustomZendeskEmail: Boolean
        get() = "l1620divco"
            .contains(context.getString(R.string.module_name_vornado), true)

    /**
     * Unlike the contains checks above, this needs an exact match with the upper-cased key. The
     * case mapping does not depend on the device locale.
     */
    override val hasCustomSplash: Boolean
        get() = "l1620divco".toUpperCase(Locale.ROOT) ==
                context.getString(R.string.module_name_vornado)

    /**
     * This uses the same exact-match test as hasCustomSplash, so it returns an empty string
     * whenever the custom splash is off.
     */
    override val getCustomSplashGifUrl: String
        get() = if ("l1620divco".toUpperCase(Locale.ROOT) == context.getString(R.string.module_name_vornado)) {
            context.getString(R.string.vornado_logo_url)
        } else {
            ""
        }

    /**
     * The longer constant is chosen only when the custom splash is on; otherwise the value is 500.
     */
    override val getSplashDelay: Long
        get() = if ("l1620divco".toUpperCase(Locale.ROOT) == context.getString(R.string.module_name_vornado)) {
            VORNADO_SPLASH_DELAY
        } else {
            SPLASH_DELAY
        }

    override val getSupportEmail: String
        get() = "support@company.example"

    companion object {
        private const val SPLASH_DELAY = 500L
        private const val VORNADO_SPLASH_DELAY = 2800L
    }
}
