/*
 * Injection entry point for ViewAllModuleFragment, built by its Factory from the app component and
 * the fragment.
 */
package com.brilatix.modules.viewall.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.viewall.view.ViewAllModuleFragment

interface ViewAllModuleComponent {
    fun inject(fragment: ViewAllModuleFragment)

    interface Factory {
        fun create(appComponent: AppComponent, fragment: ViewAllModuleFragment): ViewAllModuleComponent
    }
}
