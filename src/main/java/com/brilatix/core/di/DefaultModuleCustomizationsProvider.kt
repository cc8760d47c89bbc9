/*
 * Read-only flags and values that an implementation supplies: hasCustom switches, a splash gif
 * url, a splash delay and a support email.
 */
package com.brilatix.core.di

interface DefaultModuleCustomizationsProvider {
    val hasCustomToS: Boolean
    val hasCustomSignup: Boolean
    val hasCustomDataRequest: Boolean
    val hasCustomShowLiveSafeSecondary: Boolean
    val hasCustomZendeskEmail: Boolean
    val hasCustomSplash: Boolean
    val getCustomSplashGifUrl: String
    val getSplashDelay: Long
    val getSupportEmail: String
}
