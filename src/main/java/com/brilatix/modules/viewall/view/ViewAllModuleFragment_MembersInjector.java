/*
 * Sets the icons provider field on a ViewAllModuleFragment; the private constructor leaves only
 * this static method.
 */
package com.brilatix.modules.viewall.view;

import com.brilatix.core.services.GecinaIconsProvider;

public final class ViewAllModuleFragment_MembersInjector {
  private ViewAllModuleFragment_MembersInjector() {
  }

  public static void injectGecinaIconsProvider(ViewAllModuleFragment instance,
      GecinaIconsProvider gecinaIconsProvider) {
    instance.gecinaIconsProvider = gecinaIconsProvider;
  }
}
