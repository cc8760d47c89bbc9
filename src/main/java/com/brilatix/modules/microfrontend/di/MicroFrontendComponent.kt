/*
 * Defines the micro-frontend graph. A Factory builds it from the app graph and the fragment, and
 * inject fills that fragment.
 */
package com.brilatix.modules.microfrontend.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.microfrontend.view.MicroFrontendFragment

interface MicroFrontendComponent {

    fun inject(fragment: MicroFrontendFragment)

    interface Factory {
        fun create(appComponent: AppComponent, fragment: MicroFrontendFragment): MicroFrontendComponent
    }
}
