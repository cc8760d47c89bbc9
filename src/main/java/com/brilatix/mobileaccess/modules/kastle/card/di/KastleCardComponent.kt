/*
 * Declares how a KastleCardFragment is injected, plus a factory that builds the component from an
 * AppComponent and the fragment itself.
 */
package com.brilatix.mobileaccess.modules.kastle.card.di

import com.brilatix.app.di.AppComponent
import com.brilatix.mobileaccess.modules.kastle.card.view.KastleCardFragment

interface KastleCardComponent {
    fun inject(fragment: KastleCardFragment)

    interface Factory {
        fun create(appComponent: AppComponent, fragment: KastleCardFragment): KastleCardComponent
    }
}
