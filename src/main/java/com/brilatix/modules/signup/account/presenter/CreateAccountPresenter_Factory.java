/*
 * Builds CreateAccountPresenter objects for Dagger from four providers: a router, a
 * localized-strings source, SharedPreferences and a TokenProvider. The static create() wraps the
 * four providers in a new factory. Each get() then draws one value from every stored provider and
 * passes them to newInstance, which calls the presenter constructor in the same argument order.
 * Nothing beyond the providers is stored, so each get() yields a new presenter.
 */
package com.brilatix.modules.signup.account.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.account.contract.CreateAccountContract;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountPresenter_Factory implements Factory<CreateAccountPresenter> {
  private final Provider<CreateAccountContract.Router> routerProvider;

  private final Provider<LocalizedStringsProvider> localizationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TokenProvider> tokenProvider;

  public CreateAccountPresenter_Factory(
      Provider<CreateAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider) {
    this.routerProvider = routerProvider;
    this.localizationProvider = localizationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public CreateAccountPresenter get() {
    // The providers are asked for values only now, not when the factory is built. Whether the same
    // router or preferences object is reused across presenters therefore depends on the providers
    // passed in, not on this factory.
    return newInstance(
        routerProvider.get(),
        localizationProvider.get(),
        sharedPreferencesProvider.get(),
        tokenProvider.get());
  }

  public static CreateAccountPresenter_Factory create(
      Provider<CreateAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenProvider> tokenProvider) {
    return new CreateAccountPresenter_Factory(
        routerProvider, localizationProvider, sharedPreferencesProvider, tokenProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a presenter without any
   * providers. Its parameter order must match the presenter constructor.
   */
  public static CreateAccountPresenter newInstance(CreateAccountContract.Router router,
      LocalizedStringsProvider localizationProvider, SharedPreferences sharedPreferences,
      TokenProvider tokenProvider) {
    return new CreateAccountPresenter(router, localizationProvider, sharedPreferences, tokenProvider);
  }
}
