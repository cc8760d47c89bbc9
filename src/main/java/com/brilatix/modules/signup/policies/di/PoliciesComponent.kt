/*
 * Injection entry point for PoliciesFragment; its Factory builds the component from the app
 * component and that fragment.
 */
package com.brilatix.modules.signup.policies.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.policies.view.PoliciesFragment

interface PoliciesComponent {
    fun inject(fragment: PoliciesFragment)

    interface Factory {
        fun create(appComponent: AppComponent, fragment: PoliciesFragment): PoliciesComponent
    }
}
