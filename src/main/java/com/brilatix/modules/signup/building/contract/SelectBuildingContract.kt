/*
 * Marker interfaces for the building-selection screen's presenter, view and router. They add no
 * methods to their base types.
 */
package com.brilatix.modules.signup.building.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface SelectBuildingContract {
    interface Presenter : BasePresenter
    interface View : BaseView
    interface Router : BaseRouter
}
