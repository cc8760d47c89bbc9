/*
 * Injection entry point for EnterCodeFragment, whose Factory needs the app component and the
 * fragment to build it.
 */
package com.brilatix.modules.signup.entercode.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment

interface EnterCodeComponent {
    fun inject(fragment: EnterCodeFragment)

    interface Factory {
        fun create(appComponent: AppComponent, fragment: EnterCodeFragment): EnterCodeComponent
    }
}
