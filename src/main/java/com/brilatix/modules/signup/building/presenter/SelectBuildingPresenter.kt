/*
 * Presenter for building selection. View binding and localization come from LocalizedPresenter.
 * The router, context, auth repository, module customizations, token provider and preferences
 * arrive through constructor injection.
 */
package com.brilatix.modules.signup.building.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.signup.base.LocalizedPresenter
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.services.AuthRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

/**
 * The localization provider goes only to the base class, and the other parameters become
 * properties. Of these, only the router is public.
 */
class SelectBuildingPresenter @Inject constructor(
    val router: SelectBuildingContract.Router,
    private val context: Context,
    private val authRepository: AuthRepository,
    private val defaultModuleCustomizationsProvider: DefaultModuleCustomizationsProvider,
    localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences
) : LocalizedPresenter(localizationProvider), SelectBuildingContract.Presenter
