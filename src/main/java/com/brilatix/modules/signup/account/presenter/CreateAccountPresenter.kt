/*
 * Presenter for account creation. View binding and localization come entirely from
 * LocalizedPresenter, which receives the localization provider. The router is public, while the
 * preferences and token provider are private.
 */
package com.brilatix.modules.signup.account.presenter

import android.content.SharedPreferences
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.signup.base.LocalizedPresenter
import com.brilatix.modules.signup.account.contract.CreateAccountContract
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

class CreateAccountPresenter @Inject constructor(
    val router: CreateAccountContract.Router,
    localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider
) : LocalizedPresenter(localizationProvider), CreateAccountContract.Presenter
