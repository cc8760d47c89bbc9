/*
 * Builds the dependency graph for one micro-frontend fragment, and unlike the request-access graph
 * it keeps that fragment. initialize wraps the fragment in an InstanceFactory, passes it to the
 * router factory, and memoizes the router with DoubleCheck. Every presenter built by this
 * component therefore shares one router bound to that fragment. inject creates a new presenter and
 * then copies the base-class fields from the AppComponent, each null-checked.
 */
package com.brilatix.modules.microfrontend.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.microfrontend.contract.MicroFrontendContract;
import com.brilatix.modules.microfrontend.presenter.MicroFrontendPresenter;
import com.brilatix.modules.microfrontend.router.MicroFrontendRouter;
import com.brilatix.modules.microfrontend.router.MicroFrontendRouter_Factory;
import com.brilatix.modules.microfrontend.view.MicroFrontendFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMicroFrontendComponent implements MicroFrontendComponent {
  private final AppComponent appComponent;

  /**
   * Returns the fragment passed to create every time. The router needs it to register its file
   * pickers.
   */
  private Provider<MicroFrontendFragment> fragmentProvider;

  private Provider<MicroFrontendRouter> microFrontendRouterProvider;

  /**
   * The first get constructs the router, and later gets return that same instance.
   */
  private Provider<MicroFrontendContract.Router> bindRouterProvider;

  private DaggerMicroFrontendComponent(AppComponent appComponentParam,
      MicroFrontendFragment fragmentParam) {
    this.appComponent = appComponentParam;
    // The providers must exist before any presenter is built, so they are set up inside the
    // constructor.
    initialize(appComponentParam, fragmentParam);
  }

  public static MicroFrontendComponent.Factory factory() {
    return new Factory();
  }

  private MicroFrontendPresenter microFrontendPresenter() {
    // Creates a new presenter on each call, but bindRouterProvider.get() returns this component's
    // single router. The first presenter built is what constructs that router and registers its
    // pickers.
    return new MicroFrontendPresenter(Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"), bindRouterProvider.get(), Preconditions.checkNotNull(appComponent.buildingsPublicRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userInfoRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.tokenProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final MicroFrontendFragment fragmentParam) {
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.microFrontendRouterProvider = MicroFrontendRouter_Factory.create(fragmentProvider);
    // The raw Provider cast lets the concrete router's provider serve the contract type.
    // DoubleCheck constructs the instance once, even if get is called from several threads at the
    // same time.
    this.bindRouterProvider = DoubleCheck.provider((Provider) microFrontendRouterProvider);
  }

  @Override
  public void inject(MicroFrontendFragment fragment) {
    injectMicroFrontendFragment(fragment);
  }

  private MicroFrontendFragment injectMicroFrontendFragment(MicroFrontendFragment instance) {
    // The presenter is built first, so the router and its picker registrations are created during
    // this call.
    BaseFragment_MembersInjector.injectPresenter(instance, microFrontendPresenter());
    BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNull(appComponent.forceDarklyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNull(appComponent.appboyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPendoListener(instance, Preconditions.checkNotNull(appComponent.pendoListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNull(appComponent.primaryColorProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNull(appComponent.fontsProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNull(appComponent.colorsProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Factory implements MicroFrontendComponent.Factory {
    @Override
    public MicroFrontendComponent create(AppComponent appComponent, MicroFrontendFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      // Both arguments become part of the graph, and a null in either throws before construction.
      return new DaggerMicroFrontendComponent(appComponent, fragment);
    }
  }
}
