/*
 * Fills a PoliciesFragment with its presenter and base-fragment members, using that fragment and
 * an AppComponent as the only inputs. factory() returns a Factory whose create rejects null
 * arguments; the constructor stores the AppComponent and then runs initialize, which builds a
 * router provider bound to the fragment. inject then creates a new PoliciesPresenter from the app
 * context, the router, localized strings, the user info repository, the token provider and
 * SharedPreferences, and sets it with seven more members through BaseFragment_MembersInjector.
 * Only the router is kept per component; all other values are re-read from AppComponent on each
 * inject.
 */
package com.brilatix.modules.signup.policies.di;

import com.brilatix.app.di.AppComponent;
import com.brilatix.core.modules.view.fragments.BaseFragment_MembersInjector;
import com.brilatix.modules.signup.policies.contract.PoliciesContract;
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter;
import com.brilatix.modules.signup.policies.router.PoliciesRouter;
import com.brilatix.modules.signup.policies.router.PoliciesRouter_Factory;
import com.brilatix.modules.signup.policies.view.PoliciesFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPoliciesComponent implements PoliciesComponent {
  private Provider<PoliciesFragment> fragmentProvider;

  private Provider<PoliciesRouter> policiesRouterProvider;

  /**
   * Single router per component: every presenter built here shares the PoliciesRouter created on
   * the first get() of this provider.
   */
  private Provider<PoliciesContract.Router> bindRouterProvider;

  private final AppComponent appComponent;

  private DaggerPoliciesComponent(AppComponent appComponentParam,
      PoliciesFragment fragmentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, fragmentParam);
  }

  public static PoliciesComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final PoliciesFragment fragmentParam) {
    // Captures the fragment given to create, so the router always targets that instance even if
    // inject is later called with a different fragment.
    this.fragmentProvider = InstanceFactory.create(fragmentParam);
    this.policiesRouterProvider = PoliciesRouter_Factory.create(fragmentProvider);
    // DoubleCheck memoizes the router; the raw Provider cast adapts the concrete PoliciesRouter
    // provider to the contract type, covered by the unchecked suppression on initialize.
    this.bindRouterProvider = DoubleCheck.provider((Provider) policiesRouterProvider);
  }

  @Override
  public void inject(PoliciesFragment fragment) {
    injectPoliciesFragment(fragment);
  }

  private PoliciesPresenter policiesPresenter() {
    // The app context comes first here, unlike the other component methods, and each AppComponent
    // value is null-checked, so a null from any of these methods throws NullPointerException
    // before a presenter exists.
    return new PoliciesPresenter(Preconditions.checkNotNull(appComponent.context(), "Cannot return null from a non-@Nullable component method"), bindRouterProvider.get(), Preconditions.checkNotNull(appComponent.localizedStringsProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.userInfoRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.tokenProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  private PoliciesFragment injectPoliciesFragment(PoliciesFragment instance) {
    // Members are set in a fixed order, presenter first, so a failing null check on a later line
    // leaves the fragment partly injected.
    BaseFragment_MembersInjector.injectPresenter(instance, policiesPresenter());
    BaseFragment_MembersInjector.injectDarklyListener(instance, Preconditions.checkNotNull(appComponent.forceDarklyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectAppboyListener(instance, Preconditions.checkNotNull(appComponent.appboyListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPendoListener(instance, Preconditions.checkNotNull(appComponent.pendoListener(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectPrimaryColorProvider(instance, Preconditions.checkNotNull(appComponent.primaryColorProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectFontsProvider(instance, Preconditions.checkNotNull(appComponent.fontsProvider(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectColorsProvider(instance, Preconditions.checkNotNull(appComponent.colorsProvider(), "Cannot return null from a non-@Nullable component method"));
    // Returns the same fragment it was given; inject discards this value.
    return instance;
  }

  private static final class Factory implements PoliciesComponent.Factory {
    @Override
    public PoliciesComponent create(AppComponent appComponent, PoliciesFragment fragment) {
      Preconditions.checkNotNull(appComponent);
      Preconditions.checkNotNull(fragment);
      return new DaggerPoliciesComponent(appComponent, fragment);
    }
  }
}
