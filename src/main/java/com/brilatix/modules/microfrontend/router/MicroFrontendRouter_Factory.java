/*
 * Creates routers on demand. Each get reads the fragment from the provider and constructs a new
 * MicroFrontendRouter, so callers that need a single instance must wrap this factory, as
 * DaggerMicroFrontendComponent does with DoubleCheck.
 */
package com.brilatix.modules.microfrontend.router;

import com.brilatix.modules.microfrontend.view.MicroFrontendFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroFrontendRouter_Factory implements Factory<MicroFrontendRouter> {
  private final Provider<MicroFrontendFragment> fragmentProvider;

  public MicroFrontendRouter_Factory(Provider<MicroFrontendFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MicroFrontendRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static MicroFrontendRouter_Factory create(Provider<MicroFrontendFragment> fragmentProvider) {
    return new MicroFrontendRouter_Factory(fragmentProvider);
  }

  /**
   * Constructs directly from a given fragment without going through a provider.
   */
  public static MicroFrontendRouter newInstance(MicroFrontendFragment fragment) {
    return new MicroFrontendRouter(fragment);
  }
}
