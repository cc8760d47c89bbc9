/*
 * Verify-account screen fragment: TitledFragment gets its layout and title key, and
 * injectDependencies builds a component from appComponent and this fragment, then injects into the
 * same fragment.
 */
package com.brilatix.modules.signup.verify.view

import com.brilatix.R
import com.brilatix.modules.signup.base.TitledFragment
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract
import com.brilatix.modules.signup.verify.di.DaggerVerifyAccountComponent
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter

class VerifyAccountFragment : TitledFragment<VerifyAccountPresenter, VerifyAccountContract.View>(R.layout.fragment_verify_account, "signup_verify_account_title"), VerifyAccountContract.View {
    override fun injectDependencies() = DaggerVerifyAccountComponent.factory().create(appComponent, this).inject(this)
}
