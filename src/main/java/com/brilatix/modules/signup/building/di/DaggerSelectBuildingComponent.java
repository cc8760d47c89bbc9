/*
 * Wires a SelectBuildingFragment for one screen. Factory.create null-checks the AppComponent and
 * the fragment, and the constructor stores the AppComponent and runs initialize. That step wraps
 * the fragment as a provider, feeds it to the router factory and memoizes the router with
 * DoubleCheck, so every presenter built by one component shares a single router. inject then fills
 * the fragment's base-class fields. Every other dependency is read from AppComponent at injection
 * time and null-checked. initialize must finish before inject, because selectBuildingPresenter
 * reads bindRouterProvider.
 */
package com.brilatix.modules.signup.building.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.building.contract.SelectBuildingContract;
import com.brilatix.modules.signup.building.presenter.SelectBuildingPresenter;
import com.brilatix.modules.signup.building.router.SelectBuildingRouter;
import com.brilatix.modules.signup.building.router.SelectBuildingRouter_Factory;
import com.brilatix.modules.signup.building.view.SelectBuildingFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectBuildingComponent implements SelectBuildingComponent {
  /**
   * Source of app-wide services. Each accessor is called again on every injection rather than
   * being cached in this class.
   */
  private final AppComponent appComponent;

  private Provider<SelectBuildingFragment> fragmentProvider;

  private Provider<SelectBuildingRouter> selectBuildingRouterProvider;

  /**
   * Memoized router, the only per-component state besides the wrapped fragment.
   */
  private Provider<SelectBuildingContract.Router> bindRouterProvider;

  private DaggerSelectBuildingComponent(AppComponent appComponent,
      SelectBuildingFragment fragmentParam) {

    this.appComponent = appComponent;
    initialize(appComponent, fragmentParam);

  }

  public static SelectBuildingComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new presenter on every call. The router comes from the memoized provider, and the
   * other six arguments come straight from AppComponent. If any accessor returns null,
   * Preconditions.checkNotNull throws NullPointerException with the given message before the
   * presenter exists.
   */
  private SelectBuildingPresenter selectBuildingPresenter() {
    return new SelectBuildingPresenter(
        bindRouterProvider.get(), 
        Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(appComponent.authRepository(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(appComponent.defaultModuleCustomizationsProvider(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(appComponent.localizedStringsProvider(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(appComponent.tokenProvider(), "Cannot return null from a non-@Nullable component method"), 
        Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent,
      final SelectBuildingFragment fragmentParam) {
    // Each assignment depends on the one before it. The router factory needs fragmentProvider, and
    // DoubleCheck wraps the router factory, so reordering these lines would pass a null provider
    // along.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.selectBuildingRouterProvider = SelectBuildingRouter_Factory.create(fragmentProvider);
    // The raw cast lets the SelectBuildingRouter provider serve the contract Router type;
    // @SuppressWarnings covers that unchecked conversion. DoubleCheck returns the same router on
    // every get().
    this.bindRouterProvider = DoubleCheck.provider((Provider) selectBuildingRouterProvider);
  }

  @Override
  public void inject(SelectBuildingFragment fragment) {
    injectSelectBuildingFragment(fragment);
  }

  /**
   * Sets the presenter first, then the listener, color, preferences and font fields on the base
   * fragment. A null from any later accessor throws partway through, leaving the fields set before
   * it already assigned.
   */
  private SelectBuildingFragment injectSelectBuildingFragment(SelectBuildingFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, selectBuildingPresenter());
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
   * Rejecting null arguments here makes a bad call fail at creation, before initialize wraps the
   * fragment.
   */
  private static final class Factory implements SelectBuildingComponent.Factory {
    @Override
    public SelectBuildingComponent create(AppComponent appComponent,
        SelectBuildingFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new DaggerSelectBuildingComponent(appComponent, fragment);
    }
  }
}
