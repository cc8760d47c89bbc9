/*
 * Enter-code screen fragment that passes its layout and title key to TitledFragment and fills its
 * own fields through a component built from appComponent and itself.
 */
package com.brilatix.modules.signup.entercode.view

import com.brilatix.R
import com.brilatix.modules.signup.base.TitledFragment
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.modules.signup.entercode.di.DaggerEnterCodeComponent
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter

class EnterCodeFragment : TitledFragment<EnterCodePresenter, EnterCodeContract.View>(R.layout.fragment_enter_code, "signup_enter_code_title"), EnterCodeContract.View {
    override fun injectDependencies() = DaggerEnterCodeComponent.factory().create(appComponent, this).inject(this)
}
