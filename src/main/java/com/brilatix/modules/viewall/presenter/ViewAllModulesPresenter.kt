/*
 * Presenter for the view-all-modules screen, which Dagger builds with a Context, its router,
 * repositories for buildings, traits, user info and tracks, a token provider and shared
 * preferences. It takes the concrete ViewAllModulesRouter rather than a contract interface, and it
 * extends only LocalizedPresenter, which receives the strings provider.
 */
package com.brilatix.modules.viewall.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.signup.base.LocalizedPresenter
import com.brilatix.modules.viewall.router.ViewAllModulesRouter
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.TraitsRepository
import com.brilatix.services.UserInfoRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import javax.inject.Inject

class ViewAllModulesPresenter @Inject constructor(
    private val context: Context,
    val router: ViewAllModulesRouter,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val traitsRepository: TraitsRepository,
    private val userInfoRepository: UserInfoRepository,
    private val tokenProvider: TokenProvider,
    private val sharedPreferences: SharedPreferences,
    localizationProvider: LocalizedStringsProvider,
    private val trackRepository: TrackRepository
) : LocalizedPresenter(localizationProvider)
