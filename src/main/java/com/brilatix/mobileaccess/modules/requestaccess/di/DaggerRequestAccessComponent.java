/*
 * Builds the dependency graph for one request-access fragment. The static factory() returns a
 * Factory whose create null-checks both arguments but keeps only the AppComponent, because nothing
 * in this graph depends on the fragment. inject then sets the presenter and the BaseFragment
 * fields through BaseFragment_MembersInjector. Each value is read from the AppComponent at that
 * moment, and a null from the app graph throws a NullPointerException with the message shown.
 */
package com.brilatix.mobileaccess.modules.requestaccess.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.mobileaccess.modules.requestaccess.presenter.RequestAccessPresenter;
import com.brilatix.mobileaccess.modules.requestaccess.view.RequestAccessFragment;

import dagger.internal.Preconditions;

/**
 * Per-fragment graph for one RequestAccessFragment. Nothing is cached: each inject builds a new
 * presenter from the app-wide objects of the AppComponent.
 */
public final class DaggerRequestAccessComponent implements RequestAccessComponent {
  /**
   * This is the only state. Every dependency is fetched from it during inject, not stored here.
   */
  private final AppComponent appComponent;

  private DaggerRequestAccessComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static RequestAccessComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Passes five AppComponent objects in the presenter constructor's argument order. Each is
   * null-checked, so a broken app graph fails here rather than later inside the presenter.
   */
  private RequestAccessPresenter requestAccessPresenter() {
    return new RequestAccessPresenter(Preconditions.checkNotNull(appComponent.mobileAccessRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.defaultBuildingUuidProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.localizedStringsProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RequestAccessFragment fragment) {
    injectRequestAccessFragment(fragment);
  }

  private RequestAccessFragment injectRequestAccessFragment(RequestAccessFragment instance) {
    // If a getter returns null, the exception stops injection at that line, and the setters before
    // it have already run on the fragment.
    BaseFragment_MembersInjector.injectPresenter(instance, requestAccessPresenter());
    BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNull(appComponent.forceDarklyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNull(appComponent.appboyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPendoListener(instance, Preconditions.checkNotNull(appComponent.pendoListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNull(appComponent.primaryColorProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNull(appComponent.fontsProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNull(appComponent.colorsProvider(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Factory implements RequestAccessComponent.Factory {
    @Override
    public RequestAccessComponent create(AppComponent appComponent, RequestAccessFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      // The fragment is checked but not kept, unlike the micro-frontend graph, which keeps it to
      // build its router.
      Preconditions.checkNotNull(fragment);
      return new DaggerRequestAccessComponent(appComponent);
    }
  }
}
