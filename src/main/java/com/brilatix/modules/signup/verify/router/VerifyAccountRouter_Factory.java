/*
 * Dagger factory for VerifyAccountRouter: get() fetches the fragment from its provider on each
 * call and hands it to newInstance, so each call returns a new router. create() wraps the
 * provider, and newInstance only calls the constructor.
 */
package com.brilatix.modules.signup.verify.router;

import com.brilatix.modules.signup.verify.view.VerifyAccountFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAccountRouter_Factory implements Factory<VerifyAccountRouter> {
  private final Provider<VerifyAccountFragment> fragmentProvider;

  public VerifyAccountRouter_Factory(Provider<VerifyAccountFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VerifyAccountRouter get() {
    return newInstance(fragmentProvider.get());
  }

  public static VerifyAccountRouter_Factory create(Provider<VerifyAccountFragment> fragmentProvider) {
    return new VerifyAccountRouter_Factory(fragmentProvider);
  }

  public static VerifyAccountRouter newInstance(VerifyAccountFragment fragment) {
    return new VerifyAccountRouter(fragment);
  }
}
