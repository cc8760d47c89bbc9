/*
 * Wires a VerifyAccountFragment with its presenter and app-wide services. Factory.create rejects a
 * null app component or fragment. The constructor then stores the app component and calls
 * initialize, which builds a provider chain from the fragment to one cached router. Each inject
 * call builds a fresh VerifyAccountPresenter around that shared router and sets it, plus seven
 * values read from the app component, on the fragment through BaseFragment_MembersInjector. Every
 * value read from the app component is null-checked, so a null from it fails injection with a
 * NullPointerException instead of leaving a field empty.
 */
package com.brilatix.modules.signup.verify.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.verify.contract.VerifyAccountContract;
import com.brilatix.modules.signup.verify.presenter.VerifyAccountPresenter;
import com.brilatix.modules.signup.verify.router.VerifyAccountRouter;
import com.brilatix.modules.signup.verify.router.VerifyAccountRouter_Factory;
import com.brilatix.modules.signup.verify.view.VerifyAccountFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVerifyAccountComponent implements VerifyAccountComponent {
  private final AppComponent appComponent;

  /**
   * Always yields the fragment given at creation. The router is built from this fragment, not from
   * whatever fragment is later passed to inject.
   */
  private Provider<VerifyAccountFragment> fragmentProvider;

  private Provider<VerifyAccountRouter> verifyAccountRouterProvider;

  /**
   * Memoized router exposed under the contract type, so every presenter made by this component
   * shares one router.
   */
  private Provider<VerifyAccountContract.Router> bindRouterProvider;

  private DaggerVerifyAccountComponent(AppComponent appComponentParam,
      VerifyAccountFragment fragmentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, fragmentParam);
  }

  public static VerifyAccountComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Makes a new presenter on each call, while its router argument comes from the cached provider
   * and is the same object each time.
   */
  private VerifyAccountPresenter verifyAccountPresenter() {
    return new VerifyAccountPresenter(bindRouterProvider.get(), Preconditions.checkNotNull(appComponent.localizedStringsProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.tokenProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final VerifyAccountFragment fragmentParam) {
    // Order matters here: the router factory needs fragmentProvider, and the cache wraps the
    // router factory, so each line depends on the one before it.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.verifyAccountRouterProvider = VerifyAccountRouter_Factory.create(fragmentProvider);
    // DoubleCheck builds the router on the first get and returns that same instance afterwards.
    // The raw cast only retypes the provider to the contract interface.
    this.bindRouterProvider = DoubleCheck.provider((Provider) verifyAccountRouterProvider);
  }

  @Override
  public void inject(VerifyAccountFragment fragment) {
    injectVerifyAccountFragment(fragment);
  }

  /**
   * The presenter is set first, then the app-level values. The fragment is returned for chaining,
   * but inject ignores the return value.
   */
  private VerifyAccountFragment injectVerifyAccountFragment(VerifyAccountFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, verifyAccountPresenter());
    BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNull(appComponent.forceDarklyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNull(appComponent.appboyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPendoListener(instance, Preconditions.checkNotNull(appComponent.pendoListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNull(appComponent.primaryColorProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNull(appComponent.fontsProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNull(appComponent.colorsProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Factory implements VerifyAccountComponent.Factory {
    @Override
    public VerifyAccountComponent create(AppComponent appComponent, VerifyAccountFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new DaggerVerifyAccountComponent(appComponent, fragment);
    }
  }
}
