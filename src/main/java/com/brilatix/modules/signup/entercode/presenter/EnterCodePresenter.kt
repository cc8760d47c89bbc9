/*
 * Presenter for the enter-code screen that Dagger builds with its router, a VerifyRepository, a
 * token provider and shared preferences. The localization provider is forwarded to
 * LocalizedPresenter and not kept, and router is the only public property.
 */
package com.brilatix.modules.signup.entercode.presenter

import android.content.SharedPreferences
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.signup.base.LocalizedPresenter
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.services.VerifyRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

class EnterCodePresenter @Inject constructor(
    val router: EnterCodeContract.Router,
    private val repository: VerifyRepository,
    localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences
) : LocalizedPresenter(localizationProvider), EnterCodeContract.Presenter
