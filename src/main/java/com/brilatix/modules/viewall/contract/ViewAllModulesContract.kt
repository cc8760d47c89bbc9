/*
 * Declares only the view type of the view-all-modules screen.
 */
package com.brilatix.modules.viewall.contract

import com.brilatix.core.modules.view.BaseView

interface ViewAllModulesContract {
    interface View : BaseView
}
