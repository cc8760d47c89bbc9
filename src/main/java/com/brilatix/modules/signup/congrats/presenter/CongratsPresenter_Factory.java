/*
 * Builds CongratsPresenter instances from four javax.inject Providers: the router, localized
 * strings, SharedPreferences and the token provider. The constructor only stores the providers,
 * and each get() call asks every provider for a value and passes them on to newInstance. The
 * static create wraps providers in a new factory, and the static newInstance builds a presenter
 * directly from values the caller already holds, bypassing the providers.
 */
package com.brilatix.modules.signup.congrats.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.congrats.contract.CongratsContract;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CongratsPresenter_Factory implements Factory<CongratsPresenter> {
  private final Provider<CongratsContract.Router> routerProvider;

  private final Provider<LocalizedStringsProvider> localizationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TokenProvider> tokenProvider;

  public CongratsPresenter_Factory(Provider<CongratsContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<TokenProvider> tokenProvider) {
    this.routerProvider = routerProvider;
    this.localizationProvider = localizationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public CongratsPresenter get() {
    // Every call asks all four providers again and returns a new presenter, so nothing is cached
    // here; whether the router or preferences are shared between presenters depends only on how
    // the passed providers were built.
    return newInstance(routerProvider.get(), localizationProvider.get(), sharedPreferencesProvider.get(), tokenProvider.get());
  }

  public static CongratsPresenter_Factory create(
      Provider<CongratsContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<TokenProvider> tokenProvider) {
    return new CongratsPresenter_Factory(routerProvider, localizationProvider, sharedPreferencesProvider, tokenProvider);
  }

  public static CongratsPresenter newInstance(CongratsContract.Router router,
      LocalizedStringsProvider localizationProvider, SharedPreferences sharedPreferences,
      TokenProvider tokenProvider) {
    return new CongratsPresenter(router, localizationProvider, sharedPreferences, tokenProvider);
  }
}
