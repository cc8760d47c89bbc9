/*
 * Builds EnterCodePresenter instances from five Providers: the router, the VerifyRepository,
 * localized strings, the token provider and SharedPreferences. The constructor only stores them,
 * and get() asks each provider for a value on every call and hands the values to newInstance.
 * newInstance calls the presenter constructor with the arguments in that same order, and callers
 * that already hold the values can use it directly without providers. create is the static way to
 * obtain a factory from providers.
 */
package com.brilatix.modules.signup.entercode.presenter;

import android.content.SharedPreferences;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract;
import com.brilatix.services.VerifyRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterCodePresenter_Factory implements Factory<EnterCodePresenter> {
  private final Provider<EnterCodeContract.Router> routerProvider;

  private final Provider<VerifyRepository> repositoryProvider;

  private final Provider<LocalizedStringsProvider> localizationProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EnterCodePresenter_Factory(Provider<EnterCodeContract.Router> routerProvider,
      Provider<VerifyRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.repositoryProvider = repositoryProvider;
    this.localizationProvider = localizationProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EnterCodePresenter get() {
    // No caching: two get() calls produce two presenters and call each provider twice, so any
    // sharing of the repository or preferences comes from the providers passed in.
    return newInstance(routerProvider.get(), repositoryProvider.get(), localizationProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get());
  }

  public static EnterCodePresenter_Factory create(
      Provider<EnterCodeContract.Router> routerProvider,
      Provider<VerifyRepository> repositoryProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EnterCodePresenter_Factory(routerProvider, repositoryProvider, localizationProvider, tokenProvider, sharedPreferencesProvider);
  }

  /**
   * Does no null checks itself; whatever values are passed, including null, reach the presenter
   * constructor unchanged.
   */
  public static EnterCodePresenter newInstance(EnterCodeContract.Router router,
      VerifyRepository repository, LocalizedStringsProvider localizationProvider,
      TokenProvider tokenProvider, SharedPreferences sharedPreferences) {
    return new EnterCodePresenter(router, repository, localizationProvider, tokenProvider, sharedPreferences);
  }
}
