/*
 * Presenter for the verify-account screen, which Dagger builds with its router, a token provider
 * and shared preferences, forwarding the strings provider to LocalizedPresenter instead of keeping
 * it.
 */
package com.brilatix.modules.signup.verify.presenter

import android.content.SharedPreferences
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.signup.base.LocalizedPresenter
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

class VerifyAccountPresenter @Inject constructor(
    val router: VerifyAccountContract.Router,
    localizationProvider: LocalizedStringsProvider,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences
) : LocalizedPresenter(localizationProvider), VerifyAccountContract.Presenter
