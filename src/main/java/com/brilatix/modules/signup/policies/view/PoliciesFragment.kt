/*
 * Policies screen fragment that gives TitledFragment its layout and title key, and injects its
 * dependencies through a component created from appComponent and this fragment.
 */
package com.brilatix.modules.signup.policies.view

import com.brilatix.R
import com.brilatix.modules.signup.base.TitledFragment
import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.modules.signup.policies.di.DaggerPoliciesComponent
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter

class PoliciesFragment : TitledFragment<PoliciesPresenter, PoliciesContract.View>(R.layout.fragment_policies, "signup_policies_title"), PoliciesContract.View {
    override fun injectDependencies() = DaggerPoliciesComponent.factory().create(appComponent, this).inject(this)
}
