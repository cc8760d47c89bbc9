/*
 * Router for building selection. It holds its fragment and adds no methods to BaseRouter.
 */
package com.brilatix.modules.signup.building.router

import com.brilatix.modules.signup.building.contract.SelectBuildingContract
import com.brilatix.modules.signup.building.view.SelectBuildingFragment
import javax.inject.Inject

class SelectBuildingRouter @Inject constructor(private val fragment: SelectBuildingFragment) : SelectBuildingContract.Router
