/*
 * Router for the view-all-modules screen, privately holding the fragment Dagger injects into it.
 */
package com.brilatix.modules.viewall.router

import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.modules.viewall.view.ViewAllModuleFragment
import javax.inject.Inject

class ViewAllModulesRouter @Inject constructor(private val fragment: ViewAllModuleFragment) : BaseRouter
