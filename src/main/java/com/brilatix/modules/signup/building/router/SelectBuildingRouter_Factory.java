/*
 * Creates a SelectBuildingRouter from the fragment the provider returns. newInstance builds one
 * directly from a given fragment.
 */
package com.brilatix.modules.signup.building.router;

import com.brilatix.modules.signup.building.view.SelectBuildingFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBuildingRouter_Factory implements Factory<SelectBuildingRouter> {
  private final Provider<SelectBuildingFragment> fragmentProvider;

  public SelectBuildingRouter_Factory(Provider<SelectBuildingFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectBuildingRouter get() {
    // Nothing is cached, so two get calls produce two routers.
    return newInstance(fragmentProvider.get());
  }

  public static SelectBuildingRouter_Factory create(Provider<SelectBuildingFragment> fragmentProvider) {
    return new SelectBuildingRouter_Factory(fragmentProvider);
  }

  public static SelectBuildingRouter newInstance(SelectBuildingFragment fragment) {
    return new SelectBuildingRouter(fragment);
  }
}
