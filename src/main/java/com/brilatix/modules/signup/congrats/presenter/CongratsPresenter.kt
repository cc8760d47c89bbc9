/*
 * Holds the dependencies of the congrats screen's presenter, which Dagger supplies through the
 * @Inject constructor; the strings provider goes straight to LocalizedPresenter and is not kept as
 * a property.
 */
package com.brilatix.modules.signup.congrats.presenter

import android.content.SharedPreferences
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.signup.base.LocalizedPresenter
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

/**
 * router is public, so code outside the class can reach it; the other kept dependencies are
 * private.
 */
class CongratsPresenter @Inject constructor(
    val router: CongratsContract.Router,
    localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider
) : LocalizedPresenter(localizationProvider), CongratsContract.Presenter
