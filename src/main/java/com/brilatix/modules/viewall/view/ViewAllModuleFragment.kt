/*
 * Fragment for the view-all-modules screen that passes its layout and title key to TitledFragment
 * and receives an icons provider through field injection.
 */
package com.brilatix.modules.viewall.view

import com.brilatix.R
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.modules.signup.base.TitledFragment
import com.brilatix.modules.viewall.contract.ViewAllModulesContract
import com.brilatix.modules.viewall.di.DaggerViewAllModuleComponent
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter
import javax.inject.Inject

class ViewAllModuleFragment : TitledFragment<ViewAllModulesPresenter, ViewAllModulesContract.View>(
    R.layout.fragment_view_all_modules, "view_all_modules_title"
), ViewAllModulesContract.View {

    /**
     * lateinit, so reading it before injectDependencies has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var gecinaIconsProvider: GecinaIconsProvider

    override fun injectDependencies() = DaggerViewAllModuleComponent.factory().create(appComponent, this).inject(this)
}
