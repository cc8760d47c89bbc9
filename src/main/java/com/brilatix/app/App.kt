/*
 * Application class that builds the app-wide dependency graph and hands it to screens. onCreate
 * creates appComponent first, then starts loading the base URL in the background. The two provide
 * methods build per-fragment components on top of appComponent, so they work only after onCreate
 * has run.
 */
package com.brilatix.app

import android.app.Application
import com.brilatix.app.di.AppComponent
import com.brilatix.app.di.DaggerAppComponent
import com.brilatix.mobileaccess.modules.kastle.card.di.DaggerKastleCardComponent
import com.brilatix.mobileaccess.modules.kastle.card.di.KastleCardComponent
import com.brilatix.mobileaccess.modules.kastle.card.di.KastleCardComponentProvider
import com.brilatix.mobileaccess.modules.kastle.card.view.KastleCardFragment
import com.brilatix.mobileaccess.modules.requestaccess.di.DaggerRequestAccessComponent
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessComponent
import com.brilatix.mobileaccess.modules.requestaccess.di.RequestAccessComponentProvider
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class App : Application(), KastleCardComponentProvider, RequestAccessComponentProvider {

    /**
     * Reading this before onCreate has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.factory().create(this)
        // The request runs on the io scheduler, success is ignored and a failure is only logged;
        // the returned Disposable is not kept, so startup never waits for it.
        appComponent.whitelabelBaseUrlRepository().loadBaseUrl()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * Each call creates a new component for the given fragment.
     */
    override fun provideKastleCardComponent(fragment: KastleCardFragment): KastleCardComponent =
        DaggerKastleCardComponent.factory().create(appComponent, fragment)

    override fun provideRequestAccessComponent(fragment: RequestAccessFragment): RequestAccessComponent =
        DaggerRequestAccessComponent.factory().create(appComponent, fragment)
}
