/*
 * Implements KastleCardComponent by taking shared objects from the AppComponent and building the
 * card presenter and its KastleController itself. inject sets the presenter first, then the seven
 * app-level fields, all through BaseFragment_MembersInjector. Each app-level value is null-checked
 * just before it is assigned, and only the app component is kept as state.
 */
package com.brilatix.mobileaccess.modules.kastle.card.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.mobileaccess.modules.kastle.card.presener.KastleCardPresenter;
import com.brilatix.mobileaccess.modules.kastle.card.view.KastleCardFragment;
import com.kastle.kastlecontroller.KastleController;

import dagger.internal.Preconditions;

/**
 * Per-fragment graph for one KastleCardFragment. Each inject builds a new presenter with its own
 * reader controller.
 */
public final class DaggerKastleCardComponent implements KastleCardComponent {
  /**
   * The only state. Every app-level value is fetched from it when inject runs, not cached here.
   */
  private final AppComponent appComponent;

  /**
   * Private, so instances come only from the factory.
   */
  private DaggerKastleCardComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The only way to get a Factory, and through it a component.
   */
  public static KastleCardComponent.Factory factory() {
    return new Factory();
  }

  private KastleController kastleController() {
    // A null context from the app component makes checkNotNull throw NullPointerException with the
    // given message.
    return new KastleController(Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  private KastleCardPresenter kastleCardPresenter() {
    // Argument order must match KastleCardPresenter's constructor: controller, localized strings
    // provider, context. The context is fetched again here, separately from the controller's.
    return new KastleCardPresenter(kastleController(), Preconditions.checkNotNull(appComponent.localizedStringsProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(KastleCardFragment fragment) {
    // The returned instance is discarded; the fragment is filled in place.
    injectKastleCardFragment(fragment);
  }

  private KastleCardFragment injectKastleCardFragment(KastleCardFragment instance) {
    // The presenter goes first and the other fields follow. No setter reads another field, so the
    // order only decides which null check fails first.
    BaseFragment_MembersInjector.injectPresenter(instance, kastleCardPresenter());
    BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNull(appComponent.forceDarklyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNull(appComponent.appboyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPendoListener(instance, Preconditions.checkNotNull(appComponent.pendoListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNull(appComponent.primaryColorProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNull(appComponent.fontsProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNull(appComponent.colorsProvider(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same instance it was given.
    return instance;
  }

  /**
   * Checks both arguments, then keeps only the app component.
   */
  private static final class Factory implements KastleCardComponent.Factory {
    @Override
    public KastleCardComponent create(AppComponent appComponent, KastleCardFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      // The fragment is checked but not stored, because nothing in the component reads it.
      Preconditions.checkNotNull(fragment);
      return new DaggerKastleCardComponent(appComponent);
    }
  }
}
