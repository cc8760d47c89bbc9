/*
 * Wires a CongratsFragment for one screen. Factory.create null-checks the AppComponent and the
 * fragment, and the constructor stores the AppComponent and runs initialize. Unlike the building
 * screen, this router also needs SharedPreferences. initialize therefore adapts
 * AppComponent.sharedPreferences() into a provider and passes it, together with the fragment
 * provider, to the router factory. The router is memoized with DoubleCheck, so presenters from one
 * component share it. initialize must run before inject, because congratsPresenter reads
 * bindRouterProvider.
 */
package com.brilatix.modules.signup.congrats.di;

import android.content.SharedPreferences;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.congrats.contract.CongratsContract;
import com.brilatix.modules.signup.congrats.presenter.CongratsPresenter;
import com.brilatix.modules.signup.congrats.router.CongratsRouter;
import com.brilatix.modules.signup.congrats.router.CongratsRouter_Factory;
import com.brilatix.modules.signup.congrats.view.CongratsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCongratsComponent implements CongratsComponent {
  private final AppComponent appComponent;

  /**
   * Reads preferences from AppComponent on each get(). In this class it feeds only the router
   * factory.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<CongratsFragment> fragmentProvider;

  private Provider<CongratsRouter> congratsRouterProvider;

  private Provider<CongratsContract.Router> bindRouterProvider;

  private DaggerCongratsComponent(AppComponent appComponent, CongratsFragment fragmentParam) {

    this.appComponent = appComponent;
    initialize(appComponent, fragmentParam);

  }

  public static CongratsComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new presenter per call with the memoized router plus three services. The preferences
   * passed here come straight from AppComponent, not through sharedPreferencesProvider. A null
   * from any accessor throws NullPointerException with the given message.
   */
  private CongratsPresenter congratsPresenter() {
    return new CongratsPresenter(
        bindRouterProvider.get(), 
        Preconditions.checkNotNull(appComponent.localizedStringsProvider(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(appComponent.tokenProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final CongratsFragment fragmentParam) {
    // fragmentProvider and sharedPreferencesProvider must both be assigned before
    // CongratsRouter_Factory.create receives them. The router factory is then wrapped last.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.sharedPreferencesProvider = new AppComponentSharedPreferencesProvider(appComponent);
    this.congratsRouterProvider = CongratsRouter_Factory.create(fragmentProvider, sharedPreferencesProvider);
    // The raw cast adapts the concrete router provider to the contract Router type;
    // @SuppressWarnings covers it. DoubleCheck caches the first router built and returns it on
    // later calls.
    this.bindRouterProvider = DoubleCheck.provider((Provider) congratsRouterProvider);
  }

  @Override
  public void inject(CongratsFragment fragment) {
    injectCongratsFragment(fragment);
  }

  /**
   * Injects the presenter, then the listener, color, preferences and font fields of the base
   * fragment. If a later accessor returns null, injection stops there with earlier fields already
   * set.
   */
  private CongratsFragment injectCongratsFragment(CongratsFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, congratsPresenter());
    BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNull(appComponent.forceDarklyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNull(appComponent.appboyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPendoListener(instance, Preconditions.checkNotNull(appComponent.pendoListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNull(appComponent.primaryColorProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNull(appComponent.fontsProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNull(appComponent.colorsProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Null arguments are rejected before any provider is built, so a bad call never reaches
   * initialize.
   */
  private static final class Factory implements CongratsComponent.Factory {
    @Override
    public CongratsComponent create(AppComponent appComponent, CongratsFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new DaggerCongratsComponent(appComponent, fragment);
    }
  }

  /**
   * Turns the AppComponent accessor into a Provider the router factory can accept. Each get()
   * calls sharedPreferences() again and null-checks the result, so a null surfaces when get() is
   * invoked, not when this adapter is created.
   */
  private static class AppComponentSharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    AppComponentSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
