/*
 * Contract of the app-wide dependency graph, with one accessor per shared service. App builds it
 * in onCreate, and per-screen components are created from it; example code reads fontsProvider and
 * localizedStringsProvider from it directly. How often an accessor creates a new object is up to
 * the implementing class.
 */
package com.brilatix.app.di

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.app.data.whitelabelbaseurl.repositories.WhitelabelBaseUrlRepositoryImpl
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.services.AppboyListener
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.ForceDarklyListener
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.PendoListener
import com.brilatix.core.services.PrimaryColorProvider
import com.brilatix.miniappsdk.MiniAppProxyManager
import com.brilatix.mobileaccess.services.MobileAccessRepository
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.TraitsRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.services.VerifyRepository
import com.brilatix.utils.tokenprovider.TokenProvider

interface AppComponent {
    fun context(): Context
    fun sharedPreferences(): SharedPreferences
    fun authRepository(): AuthRepository
    fun defaultModuleCustomizationsProvider(): DefaultModuleCustomizationsProvider
    fun localizedStringsProvider(): LocalizedStringsProvider
    fun tokenProvider(): TokenProvider
    fun forceDarklyListener(): ForceDarklyListener
    fun appboyListener(): AppboyListener
    fun pendoListener(): PendoListener
    fun primaryColorProvider(): PrimaryColorProvider
    fun fontsProvider(): FontsProvider
    fun colorsProvider(): ColorsProvider
    fun verifyRepository(): VerifyRepository
    fun userInfoRepository(): UserInfoRepository
    fun buildingsPublicRepository(): BuildingsPublicRepository
    fun traitsRepository(): TraitsRepository
    fun trackRepository(): TrackRepository
    fun gecinaIconsProvider(): GecinaIconsProvider
    fun mobileAccessRepository(): MobileAccessRepository
    fun defaultBuildingUuidProvider(): DefaultBuildingUuidProvider
    fun miniAppProxyManager(): MiniAppProxyManager
    /**
     * Returns the concrete class, which declares no supertype; App calls loadBaseUrl on it.
     */
    fun whitelabelBaseUrlRepository(): WhitelabelBaseUrlRepositoryImpl
}
