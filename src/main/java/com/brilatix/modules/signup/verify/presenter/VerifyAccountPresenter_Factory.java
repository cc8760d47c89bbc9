/*
 * Creates VerifyAccountPresenter objects for Dagger from four providers. The constructor and
 * create only store the providers. On every call, get() pulls one value from each provider and
 * passes them to newInstance in the presenter's constructor order, so any sharing between
 * presenters depends on the providers supplied.
 */
package com.brilatix.modules.signup.verify.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAccountPresenter_Factory implements Factory<VerifyAccountPresenter> {
  private final Provider<VerifyAccountContract.Router> routerProvider;

  private final Provider<LocalizedStringsProvider> localizationProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VerifyAccountPresenter_Factory(Provider<VerifyAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<TokenProvider> tokenProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.localizationProvider = localizationProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VerifyAccountPresenter get() {
    // Providers are queried left to right in field order. If one throws, the later ones are never
    // asked and no presenter is returned.
    return newInstance(routerProvider.get(), localizationProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static VerifyAccountPresenter_Factory create(
      Provider<VerifyAccountContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<TokenProvider> tokenProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VerifyAccountPresenter_Factory(routerProvider, localizationProvider, tokenProvider, sharedPreferencesProvider);
  }

  /**
   * Skips the providers for callers that already hold the four dependencies, and adds no null
   * checks.
   */
  public static VerifyAccountPresenter newInstance(VerifyAccountContract.Router router,
      LocalizedStringsProvider localizationProvider, TokenProvider tokenProvider,
      SharedPreferences sharedPreferences) {
    return new VerifyAccountPresenter(router, localizationProvider, tokenProvider, sharedPreferences);
  }
}
