/*
 * Defines the congratulations graph. A Factory builds it from the app graph and the fragment, and
 * inject fills that fragment.
 */
package com.brilatix.modules.signup.congrats.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.congrats.view.CongratsFragment

interface CongratsComponent {
    fun inject(fragment: CongratsFragment)

    interface Factory {
        fun create(appComponent: AppComponent, fragment: CongratsFragment): CongratsComponent
    }
}
