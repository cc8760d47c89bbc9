/*
 * Creates PoliciesPresenter objects for Dagger from six providers. The constructor and create only
 * store the providers, and nothing is resolved until get(). Each get() asks every provider for one
 * value and hands the six values to newInstance in the presenter's constructor order. Because this
 * happens on every get(), whether two presenters share a context, router or preferences object
 * depends only on what each provider returns.
 */
package com.brilatix.modules.signup.policies.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.policies.contract.PoliciesContract;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoliciesPresenter_Factory implements Factory<PoliciesPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<PoliciesContract.Router> routerProvider;

  private final Provider<LocalizedStringsProvider> localizedStringsProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PoliciesPresenter_Factory(Provider<Context> contextProvider,
      Provider<PoliciesContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.localizedStringsProvider = localizedStringsProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PoliciesPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. If one
    // provider throws, the later ones are never queried and no presenter is built.
    return newInstance(contextProvider.get(), routerProvider.get(), localizedStringsProvider.get(), userInfoRepositoryProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the same kind of factory, so code building a
   * graph can use either one.
   */
  public static PoliciesPresenter_Factory create(Provider<Context> contextProvider,
      Provider<PoliciesContract.Router> routerProvider,
      Provider<LocalizedStringsProvider> localizedStringsProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<TokenProvider> tokenProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PoliciesPresenter_Factory(contextProvider, routerProvider, localizedStringsProvider, userInfoRepositoryProvider, tokenProvider, sharedPreferencesProvider);
  }

  /**
   * Builds a presenter directly from ready values and skips the providers. No null checks are made
   * here, so any null reaches the presenter constructor unchanged.
   */
  public static PoliciesPresenter newInstance(Context context, PoliciesContract.Router router,
      LocalizedStringsProvider localizedStringsProvider, UserInfoRepository userInfoRepository,
      TokenProvider tokenProvider, SharedPreferences sharedPreferences) {
    return new PoliciesPresenter(context, router, localizedStringsProvider, userInfoRepository, tokenProvider, sharedPreferences);
  }
}
