/*
 * Defines the request-access graph. A Factory builds it from the app graph and a fragment, and
 * inject fills that fragment.
 */
package com.brilatix.mobileaccess.modules.requestaccess.di

import com.brilatix.app.di.AppComponent
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment

interface RequestAccessComponent {
    fun inject(fragment: RequestAccessFragment)

    interface Factory {
        fun create(appComponent: AppComponent, fragment: RequestAccessFragment): RequestAccessComponent
    }
}
