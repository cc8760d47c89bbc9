/*
 * Wires a ViewAllModuleFragment with a presenter and app-wide services, and holds no providers or
 * caches of its own. Factory.create rejects a null app component or fragment, and the constructor
 * only stores both. Each inject call builds a new ViewAllModulesRouter around the stored fragment
 * and a new ViewAllModulesPresenter from that router and eight app component values. It then sets
 * the presenter, seven base fragment values and one icons provider specific to this fragment. A
 * null returned by the app component makes injection throw a NullPointerException.
 */
package com.brilatix.modules.viewall.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.viewall.presenter.ViewAllModulesPresenter;
import com.brilatix.modules.viewall.router.ViewAllModulesRouter;
import com.brilatix.modules.viewall.view.ViewAllModuleFragment;
import com.brilatix.modules.viewall.view.ViewAllModuleFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerViewAllModuleComponent implements ViewAllModuleComponent {
  /**
   * The fragment captured at creation. Routers are always built from it, even if inject receives a
   * different fragment instance.
   */
  private final ViewAllModuleFragment fragment;

  private final AppComponent appComponent;

  private DaggerViewAllModuleComponent(AppComponent appComponentParam,
      ViewAllModuleFragment fragmentParam) {
    this.fragment = fragmentParam;
    this.appComponent = appComponentParam;
  }

  public static ViewAllModuleComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Not cached: every call makes a new router, so each presenter gets its own router instead of
   * sharing one.
   */
  private ViewAllModulesRouter viewAllModulesRouter() {
    return new ViewAllModulesRouter(fragment);
  }

  private ViewAllModulesPresenter viewAllModulesPresenter() {
    // Argument order must match the presenter constructor: context, router, buildings repository,
    // traits repository, user info, token, preferences, strings and track repository. The router
    // is created inline here.
    return new ViewAllModulesPresenter(Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"), viewAllModulesRouter(), Preconditions.checkNotNull(appComponent.buildingsPublicRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.traitsRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userInfoRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.tokenProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.localizedStringsProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.trackRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ViewAllModuleFragment fragment) {
    injectViewAllModuleFragment(fragment);
  }

  private ViewAllModuleFragment injectViewAllModuleFragment(ViewAllModuleFragment instance) {
    // Base fragment members are set before the icons provider. Each app component getter is called
    // afresh, so its own scoping decides whether values are shared.
    BaseFragment_MembersInjector.injectPresenter(instance, viewAllModulesPresenter());
    BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNull(appComponent.forceDarklyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNull(appComponent.appboyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPendoListener(instance, Preconditions.checkNotNull(appComponent.pendoListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNull(appComponent.primaryColorProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNull(appComponent.fontsProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNull(appComponent.colorsProvider(), "Cannot return null from a non-@Nullable component method"));
    // The only injection specific to this fragment type, done last, after all base class members.
    ViewAllModuleFragment_MembersInjector.injectGecinaIconsProvider(instance, Preconditions.checkNotNull(appComponent.gecinaIconsProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Factory implements ViewAllModuleComponent.Factory {
    @Override
    public ViewAllModuleComponent create(AppComponent appComponent,
        ViewAllModuleFragment fragment) {
      // Null arguments fail here, at creation, rather than later during injection.
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new DaggerViewAllModuleComponent(appComponent, fragment);
    }
  }
}
