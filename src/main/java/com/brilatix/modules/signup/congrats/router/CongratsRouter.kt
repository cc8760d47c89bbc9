/*
 * Router for the congrats screen, built by Dagger with the fragment it belongs to and a
 * SharedPreferences instance, both kept private.
 */
package com.brilatix.modules.signup.congrats.router

import android.content.SharedPreferences
import com.brilatix.modules.signup.congrats.contract.CongratsContract
import com.brilatix.modules.signup.congrats.view.CongratsFragment
import javax.inject.Inject

class CongratsRouter @Inject constructor(
    private val fragment: CongratsFragment,
    private val sharedPreferences: SharedPreferences
) : CongratsContract.Router
