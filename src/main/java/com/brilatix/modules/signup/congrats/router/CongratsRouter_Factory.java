/*
 * Dagger factory that builds a CongratsRouter from two providers. get() pulls a fragment and
 * preferences on each call and passes them to newInstance, which only calls the constructor;
 * create() just wraps the providers.
 */
package com.brilatix.modules.signup.congrats.router;

import android.content.SharedPreferences;

import com.brilatix.modules.signup.congrats.view.CongratsFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CongratsRouter_Factory implements Factory<CongratsRouter> {
  private final Provider<CongratsFragment> fragmentProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CongratsRouter_Factory(Provider<CongratsFragment> fragmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.fragmentProvider = fragmentProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CongratsRouter get() {
    // Both providers are read on every get(), so each call yields a new router and nothing is
    // cached here.
    return newInstance(fragmentProvider.get(), sharedPreferencesProvider.get());
  }

  public static CongratsRouter_Factory create(Provider<CongratsFragment> fragmentProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CongratsRouter_Factory(fragmentProvider, sharedPreferencesProvider);
  }

  /**
   * Static, so a router can also be built from ready values without any Provider.
   */
  public static CongratsRouter newInstance(CongratsFragment fragment,
      SharedPreferences sharedPreferences) {
    return new CongratsRouter(fragment, sharedPreferences);
  }
}
