/*
 * Router for the enter-code screen, injected with the fragment it belongs to, which it keeps
 * privately.
 */
package com.brilatix.modules.signup.entercode.router

import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment
import javax.inject.Inject

class EnterCodeRouter @Inject constructor(private val fragment: EnterCodeFragment) : EnterCodeContract.Router
