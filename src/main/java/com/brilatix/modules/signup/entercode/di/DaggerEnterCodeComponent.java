/*
 * Fills an EnterCodeFragment with its presenter and base-fragment members, taking only that
 * fragment and an AppComponent as inputs. factory() returns a Factory whose create rejects null
 * arguments, and the constructor then stores the AppComponent and runs initialize to build the
 * router provider from the fragment. inject builds a new EnterCodePresenter and sets it, along
 * with seven listener, color, font and preferences members, on the fragment through
 * BaseFragment_MembersInjector. Only the router is kept per component; every other value is
 * fetched from AppComponent again on each inject call.
 */
package com.brilatix.modules.signup.entercode.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract;
import com.brilatix.modules.signup.entercode.presenter.EnterCodePresenter;
import com.brilatix.modules.signup.entercode.router.EnterCodeRouter;
import com.brilatix.modules.signup.entercode.router.EnterCodeRouter_Factory;
import com.brilatix.modules.signup.entercode.view.EnterCodeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEnterCodeComponent implements EnterCodeComponent {
  private Provider<EnterCodeFragment> fragmentProvider;

  private Provider<EnterCodeRouter> enterCodeRouterProvider;

  /**
   * Memoized router exposed as the contract type, so every presenter this component builds gets
   * the same EnterCodeRouter, created on the first get().
   */
  private Provider<EnterCodeContract.Router> bindRouterProvider;

  private final AppComponent appComponent;

  private DaggerEnterCodeComponent(AppComponent appComponentParam,
      EnterCodeFragment fragmentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, fragmentParam);
  }

  public static EnterCodeComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final EnterCodeFragment fragmentParam) {
    // The router is bound to the fragment given at creation, not to the one later passed to
    // inject, so the two should be the same instance.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.enterCodeRouterProvider = EnterCodeRouter_Factory.create(fragmentProvider);
    // DoubleCheck caches the first router it builds; the raw cast turns Provider<EnterCodeRouter>
    // into Provider<EnterCodeContract.Router>, which is why initialize suppresses unchecked
    // warnings.
    this.bindRouterProvider = DoubleCheck.provider((Provider) enterCodeRouterProvider);
  }

  @Override
  public void inject(EnterCodeFragment fragment) {
    injectEnterCodeFragment(fragment);
  }

  private EnterCodePresenter enterCodePresenter() {
    // A new presenter is built per call; each AppComponent value goes through checkNotNull, which
    // throws NullPointerException with the given message if that component method returns null.
    return new EnterCodePresenter(bindRouterProvider.get(), Preconditions.checkNotNull(appComponent.verifyRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.localizedStringsProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.tokenProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  private EnterCodeFragment injectEnterCodeFragment(EnterCodeFragment instance) {
    // The presenter is set first, so if a later null check throws, the fragment is left with a
    // presenter but without the remaining members.
    BaseFragment_MembersInjector.injectPresenter(instance, enterCodePresenter());
    BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNull(appComponent.forceDarklyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNull(appComponent.appboyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPendoListener(instance, Preconditions.checkNotNull(appComponent.pendoListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNull(appComponent.primaryColorProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNull(appComponent.fontsProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNull(appComponent.colorsProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Factory implements EnterCodeComponent.Factory {
    @Override
    public EnterCodeComponent create(AppComponent appComponent, EnterCodeFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new DaggerEnterCodeComponent(appComponent, fragment);
    }
  }
}
