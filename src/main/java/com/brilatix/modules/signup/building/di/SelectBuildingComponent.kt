/*
 * Defines the building-selection graph. A Factory builds it from the app graph and the fragment,
 * and inject fills that fragment.
 */
package com.brilatix.modules.signup.building.di

import com.brilatix.app.di.AppComponent
import com.brilatix.modules.signup.building.view.SelectBuildingFragment

interface SelectBuildingComponent {
    fun inject(fragment: SelectBuildingFragment)

    interface Factory {
        fun create(appComponent: AppComponent, fragment: SelectBuildingFragment): SelectBuildingComponent
    }
}
