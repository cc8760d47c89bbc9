/*
 * Hosts the app's screens in R.id.container, starting with SelectBuildingFragment.
 */
package com.brilatix.app

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brilatix.R
import com.brilatix.modules.signup.building.view.SelectBuildingFragment

class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // would stack a second one; commitNow makes it present before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SelectBuildingFragment())
                .commitNow()
        }
    }
}
