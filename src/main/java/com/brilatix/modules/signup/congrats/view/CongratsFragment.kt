/*
 * Congrats screen fragment: it hands TitledFragment its layout and the localization key of its
 * title, and injects itself through its Dagger component.
 */
package com.brilatix.modules.signup.congrats.view

import com.brilatix.R
import com.brilatix.modules.signup.base.TitledFragment
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.modules.signup.congrats.di.DaggerCongratsComponent
import com.brilatix.modules.signup.congrats.presenter.CongratsPresenter

class CongratsFragment : TitledFragment<CongratsPresenter, CongratsContract.View>(R.layout.fragment_congrats, "signup_congrats_title"), CongratsContract.View {
    /**
     * Builds a component from appComponent and this fragment, then injects into this same
     * fragment, which both supplies and receives dependencies.
     */
    override fun injectDependencies() = DaggerCongratsComponent.factory().create(appComponent, this).inject(this)
}
