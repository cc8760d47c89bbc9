/*
 * Presenter for the policies screen, built by Dagger with a Context, its router, a user-info
 * repository, a token provider and shared preferences. The strings provider goes to
 * LocalizedPresenter instead of being kept, and router is the only public property.
 */
package com.brilatix.modules.signup.policies.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.signup.base.LocalizedPresenter
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

class PoliciesPresenter @Inject constructor(
    private val context: Context,
    val router: PoliciesContract.Router,
    localizedStringsProvider: LocalizedStringsProvider,
    private val userInfoRepository: UserInfoRepository,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences
) : LocalizedPresenter(localizedStringsProvider), PoliciesContract.Presenter
