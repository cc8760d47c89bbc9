/*
 * Supplies SelectBuildingPresenter objects from seven providers: router, Context, AuthRepository,
 * module customizations, localized strings, TokenProvider and SharedPreferences. The static
 * create() wraps those providers in a new factory. Each get() draws one value from every provider
 * and hands them to newInstance, which invokes the presenter constructor. The factory keeps no
 * state beyond the providers, so each get() produces a distinct presenter.
 */
package com.brilatix.modules.signup.building.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.signup.building.contract.SelectBuildingContract;
import com.brilatix.services.AuthRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectBuildingPresenter_Factory implements Factory<SelectBuildingPresenter> {
  /**
   * The seven providers are declared in the same order as the constructor, create(), get() and
   * newInstance arguments. Keeping that order in step makes a missing or shifted dependency easy
   * to spot.
   */
  private final Provider<SelectBuildingContract.Router> routerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider;

  private final Provider<LocalizedStringsProvider> localizationProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SelectBuildingPresenter_Factory(
      Provider<SelectBuildingContract.Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.routerProvider = routerProvider;
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.defaultModuleCustomizationsProvider = defaultModuleCustomizationsProvider;
    this.localizationProvider = localizationProvider;
    this.tokenProvider = tokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectBuildingPresenter get() {
    // Every call asks all seven providers again. A provider that caches, such as one wrapped in
    // DoubleCheck, gives each presenter the same object; an uncaching one gives each presenter its
    // own.
    return newInstance(
        routerProvider.get(),
        contextProvider.get(),
        authRepositoryProvider.get(),
        defaultModuleCustomizationsProvider.get(),
        localizationProvider.get(),
        tokenProvider.get(),
        sharedPreferencesProvider.get());
  }

  /**
   * Static entry point taking the providers in declaration order. It only forwards them to the
   * constructor.
   */
  public static SelectBuildingPresenter_Factory create(
      Provider<SelectBuildingContract.Router> routerProvider,
      Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider,
      Provider<LocalizedStringsProvider> localizationProvider,
      Provider<TokenProvider> tokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SelectBuildingPresenter_Factory(routerProvider, contextProvider, authRepositoryProvider, defaultModuleCustomizationsProvider, localizationProvider, tokenProvider, sharedPreferencesProvider);
  }

  /**
   * Here TokenProvider precedes SharedPreferences, the reverse of
   * CreateAccountPresenter_Factory.newInstance. Because the two types differ, swapping them by
   * mistake fails to compile rather than misbinding.
   */
  public static SelectBuildingPresenter newInstance(SelectBuildingContract.Router router,
      Context context, AuthRepository authRepository,
      DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider,
      LocalizedStringsProvider localizationProvider, TokenProvider tokenProvider,
      SharedPreferences sharedPreferences) {
    return new SelectBuildingPresenter(router, context, authRepository, defaultModuleCustomizationsProvider, localizationProvider, tokenProvider, sharedPreferences);
  }
}
