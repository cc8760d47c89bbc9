/*
 * Dagger factory for PoliciesRouter: each get() reads the fragment provider again and calls
 * newInstance, so no router is reused, while create() merely wraps the provider.
 */
package com.brilatix.modules.signup.policies.router;

import com.brilatix.modules.signup.policies.view.PoliciesFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoliciesRouter_Factory implements Factory<PoliciesRouter> {
  private final Provider<PoliciesFragment> fragmentProvider;

  public PoliciesRouter_Factory(Provider<PoliciesFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PoliciesRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static PoliciesRouter_Factory create(Provider<PoliciesFragment> fragmentProvider) {
    return new PoliciesRouter_Factory(fragmentProvider);
  }

  public static PoliciesRouter newInstance(PoliciesFragment fragment) {
    return new PoliciesRouter(fragment);
  }
}
