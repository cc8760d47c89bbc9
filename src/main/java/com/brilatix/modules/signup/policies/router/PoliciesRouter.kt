/*
 * Router for the policies screen; Dagger gives it the PoliciesFragment it belongs to, which it
 * keeps private.
 */
package com.brilatix.modules.signup.policies.router

import com.brilatix.modules.signup.policies.contract.PoliciesContract
import com.brilatix.modules.signup.policies.view.PoliciesFragment
import javax.inject.Inject

class PoliciesRouter @Inject constructor(private val fragment: PoliciesFragment) : PoliciesContract.Router
