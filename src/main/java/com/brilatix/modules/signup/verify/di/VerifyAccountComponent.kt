/*
 * Injection entry point for VerifyAccountFragment; its Factory needs both the app component and
 * the fragment to create it.
 */
package com.brilatix.modules.signup.verify.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment

interface VerifyAccountComponent {
    fun inject(fragment: VerifyAccountFragment)

    interface Factory {
        fun create(appComponent: AppComponent, fragment: VerifyAccountFragment): VerifyAccountComponent
    }
}
