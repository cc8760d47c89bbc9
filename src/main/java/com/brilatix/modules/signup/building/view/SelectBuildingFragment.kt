/*
 * The building-selection screen. TitledFragment supplies the layout and title localization, and
 * injectDependencies builds the graph from the App's AppComponent and this fragment.
 */
package com.brilatix.modules.signup.building.view

import com.brilatix.R
import com.brilatix.modules.signup.base.TitledFragment
import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.modules.signup.building.di.DaggerSelectBuildingComponent
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter

class SelectBuildingFragment : TitledFragment<SelectBuildingPresenter, SelectBuildingContract.View>(R.layout.fragment_select_building, "signup_select_building_title"), SelectBuildingContract.View {
    /**
     * appComponent casts the application object, so this needs an attached activity.
     */
    override fun injectDependencies() = DaggerSelectBuildingComponent.factory().create(appComponent, this).inject(this)
}
