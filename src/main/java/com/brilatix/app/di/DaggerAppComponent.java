/*
 * Implements AppComponent. initialize runs once from the private constructor and turns each
 * dependency into a provider; every accessor either returns a field built at construction or calls
 * get on a provider. Providers wrapped in DoubleCheck run their recipe on the first get and return
 * that same object afterwards. A first call such as miniAppProxyManager() therefore brings
 * Retrofit, preferences, the token provider and both repositories into existence. Only
 * Factory.create builds an instance.
 */
package com.brilatix.app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brilatix.app.data.auth.repositories.AuthRepositoryImpl;
import com.brilatix.app.data.buildings.repositories.BuildingsPublicRepositoryImpl;
import com.brilatix.app.data.buildings.services.BuildingsApiService;
import com.brilatix.app.data.companies.repositories.CompaniesRepositoryImpl;
import com.brilatix.app.data.mobileaccess.repositories.MobileAccessRepositoryImpl;
import com.brilatix.app.data.mobileaccess.services.MobileAccessApiService;
import com.brilatix.app.data.payments.repositories.PaymentsRepositoryImpl;
import com.brilatix.app.data.payments.services.PaymentsApiService;
import com.brilatix.app.data.theme.repositories.ThemeRepositoryImpl;
import com.brilatix.app.data.theme.services.ThemeApiService;
import com.brilatix.app.data.track.repositories.TrackRepositoryImpl;
import com.brilatix.app.data.traits.repositories.TraitsRepositoryImpl;
import com.brilatix.app.data.userinfo.repositories.UserInfoRepositoryImpl;
import com.brilatix.app.data.userinfo.services.UserInfoApiService;
import com.brilatix.app.data.verify.repositories.VerifyRepositoryImpl;
import com.brilatix.app.data.webidentity.repositories.WebIdentityRepositoryImpl;
import com.brilatix.app.data.webidentity.services.WebIdentityApiService;
import com.brilatix.app.data.whitelabelbaseurl.repositories.WhitelabelBaseUrlRepositoryImpl;
import com.brilatix.app.data.whitelabelbaseurl.services.WhitelabelApiService;
import com.brilatix.app.di.info.AppboyListenerStandIn;
import com.brilatix.app.di.info.ColorsProviderImpl;
import com.brilatix.app.di.info.DefaultBuildingUuidProviderImpl;
import com.brilatix.app.di.info.DefaultModuleCustomizationsProviderImpl;
import com.brilatix.app.di.info.FontsProviderImpl;
import com.brilatix.app.di.info.ForceDarklyListenerStandIn;
import com.brilatix.app.di.info.LocalizedStringsProviderImpl;
import com.brilatix.app.di.info.MiniAppProxyInfoProviderImpl;
import com.brilatix.app.di.info.MiniAppWebIdentifyProviderImpl;
import com.brilatix.app.di.info.PendoListenerStandIn;
import com.brilatix.app.di.info.PrimaryColorProviderImpl;
import com.brilatix.app.di.info.TokenProviderImpl;
import com.brilatix.core.di.DefaultBuildingUuidProvider;
import com.brilatix.core.di.DefaultModuleCustomizationsProvider;
import com.brilatix.core.services.AppboyListener;
import com.brilatix.core.services.ColorsProvider;
import com.brilatix.core.services.FontsProvider;
import com.brilatix.core.services.ForceDarklyListener;
import com.brilatix.core.services.GecinaIconsProvider;
import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.core.services.PendoListener;
import com.brilatix.core.services.PrimaryColorProvider;
import com.brilatix.miniappsdk.MiniAppProxyManager;
import com.brilatix.miniappsdk.data.api.MiniAppProxyManagerImpl;
import com.brilatix.miniappsdk.repository.MiniAppProxyRepositoryImpl;
import com.brilatix.mobileaccess.services.MobileAccessRepository;
import com.brilatix.services.AuthRepository;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.TraitsRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.services.VerifyRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The app-wide graph: every object is created once, on first use, and shared by the per-screen
 * components built from it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Context given to Factory.create; get returns that same object every time.
   */
  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * One Retrofit shared by every API service below; each create call builds a service proxy on top
   * of it.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<TokenProvider> tokenProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

  private Provider<MiniAppWebIdentifyProviderImpl> miniAppWebIdentifyProvider;

  private Provider<MiniAppProxyManager> miniAppProxyManagerProvider;

  private Provider<MobileAccessRepository> mobileAccessRepositoryProvider;

  private Provider<DefaultBuildingUuidProvider> defaultBuildingUuidProvider;

  private Provider<WhitelabelBaseUrlRepositoryImpl> whitelabelBaseUrlRepositoryProvider;

  private Provider<DefaultModuleCustomizationsProvider> defaultModuleCustomizationsProvider;

  private Provider<LocalizedStringsProvider> localizedStringsProvider;

  private Provider<PrimaryColorProvider> primaryColorProvider;

  private Provider<FontsProvider> fontsProvider;

  private Provider<ColorsProvider> colorsProvider;

  /**
   * These four are created eagerly in field initializers, which Java runs before the constructor
   * body calls initialize, and each accessor returns the same object.
   */
  private final AuthRepository authRepository = new AuthRepositoryImpl();

  private final VerifyRepository verifyRepository = new VerifyRepositoryImpl();

  private final TraitsRepository traitsRepository = new TraitsRepositoryImpl();

  private final TrackRepository trackRepository = new TrackRepositoryImpl();

  /**
   * An anonymous implementation with no overrides, so everything it offers comes from the
   * interface.
   */
  private final GecinaIconsProvider gecinaIconsProvider = new GecinaIconsProvider() {
  };

  /**
   * Private, so Factory.create is the only way to build the graph.
   */
  private DaggerAppComponent(Context contextParam) {
    initialize(contextParam);
  }

  public static Factory factory() {
    return new Factory();
  }

  /**
   * The lambdas read provider fields when they run, not when they are assigned. So the order of
   * these assignments matters only in that initialize must finish before any get, which holds
   * because it runs inside the constructor.
   */
  private void initialize(final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    // The default preferences of the given context; this one instance backs Retrofit, tokens,
    // primary colour and the base URL repository.
    this.sharedPreferencesProvider = DoubleCheck.provider(
        () -> PreferenceManager.getDefaultSharedPreferences(contextProvider.get()));
    // Built on the first request for any API service. For example, App.onCreate calling
    // whitelabelBaseUrlRepository() first builds preferences, then Retrofit, then the repository,
    // and later callers reuse all three.
    this.retrofitProvider = DoubleCheck.provider(
        () -> NetworkModule.retrofit(contextProvider.get(), sharedPreferencesProvider.get()));
    this.tokenProvider = DoubleCheck.provider(
        () -> new TokenProviderImpl(sharedPreferencesProvider.get()));
    this.userInfoRepositoryProvider = DoubleCheck.provider(() -> new UserInfoRepositoryImpl(
        retrofitProvider.get().create(UserInfoApiService.class)));
    this.buildingsPublicRepositoryProvider = DoubleCheck.provider(
        () -> new BuildingsPublicRepositoryImpl(
            retrofitProvider.get().create(BuildingsApiService.class)));
    // The theme, web identity, companies and payments repositories exist only inside this object;
    // they are created once, with it, and no accessor returns them.
    this.miniAppWebIdentifyProvider = DoubleCheck.provider(
        () -> new MiniAppWebIdentifyProviderImpl(contextProvider.get(),
            userInfoRepositoryProvider.get(), buildingsPublicRepositoryProvider.get(),
            new ThemeRepositoryImpl(retrofitProvider.get().create(ThemeApiService.class)),
            sharedPreferencesProvider.get(),
            new WebIdentityRepositoryImpl(retrofitProvider.get().create(WebIdentityApiService.class)),
            new CompaniesRepositoryImpl(), tokenProvider.get(),
            new PaymentsRepositoryImpl(retrofitProvider.get().create(PaymentsApiService.class))));
    // miniAppWebIdentifyProvider.get() is called twice but yields one object, so the proxy
    // repository and the manager share it.
    this.miniAppProxyManagerProvider = DoubleCheck.provider(
        () -> new MiniAppProxyManagerImpl(
            new MiniAppProxyRepositoryImpl(miniAppWebIdentifyProvider.get()),
            new MiniAppProxyInfoProviderImpl(userInfoRepositoryProvider.get(),
                buildingsPublicRepositoryProvider.get(), tokenProvider.get()),
            miniAppWebIdentifyProvider.get(), contextProvider.get()));
    this.mobileAccessRepositoryProvider = DoubleCheck.provider(
        () -> new MobileAccessRepositoryImpl(
            retrofitProvider.get().create(MobileAccessApiService.class)));
    // Uses the same BuildingsPublicRepository that buildingsPublicRepository() returns.
    this.defaultBuildingUuidProvider = DoubleCheck.provider(
        () -> new DefaultBuildingUuidProviderImpl(buildingsPublicRepositoryProvider.get()));
    this.whitelabelBaseUrlRepositoryProvider = DoubleCheck.provider(
        () -> new WhitelabelBaseUrlRepositoryImpl(
            retrofitProvider.get().create(WhitelabelApiService.class),
            sharedPreferencesProvider.get()));
    this.defaultModuleCustomizationsProvider = DoubleCheck.provider(
        () -> new DefaultModuleCustomizationsProviderImpl(contextProvider.get()));
    this.localizedStringsProvider = DoubleCheck.provider(
        () -> new LocalizedStringsProviderImpl(contextProvider.get()));
    this.primaryColorProvider = DoubleCheck.provider(
        () -> new PrimaryColorProviderImpl(contextProvider.get(), sharedPreferencesProvider.get()));
    // Needs no dependencies, so the constructor reference serves as the recipe.
    this.fontsProvider = DoubleCheck.provider(FontsProviderImpl::new);
    this.colorsProvider = DoubleCheck.provider(() -> new ColorsProviderImpl(contextProvider.get()));
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public AuthRepository authRepository() {
    return authRepository;
  }

  @Override
  public DefaultModuleCustomizationsProvider defaultModuleCustomizationsProvider() {
    return defaultModuleCustomizationsProvider.get();
  }

  @Override
  public LocalizedStringsProvider localizedStringsProvider() {
    return localizedStringsProvider.get();
  }

  @Override
  public TokenProvider tokenProvider() {
    return tokenProvider.get();
  }

  @Override
  public ForceDarklyListener forceDarklyListener() {
    // Returns the class's shared INSTANCE rather than a component field, so all callers get the
    // same listener; the next two accessors follow the same pattern.
    return ForceDarklyListenerStandIn.INSTANCE;
  }

  @Override
  public AppboyListener appboyListener() {
    return AppboyListenerStandIn.INSTANCE;
  }

  @Override
  public PendoListener pendoListener() {
    return PendoListenerStandIn.INSTANCE;
  }

  @Override
  public PrimaryColorProvider primaryColorProvider() {
    return primaryColorProvider.get();
  }

  @Override
  public FontsProvider fontsProvider() {
    return fontsProvider.get();
  }

  @Override
  public ColorsProvider colorsProvider() {
    return colorsProvider.get();
  }

  @Override
  public VerifyRepository verifyRepository() {
    return verifyRepository;
  }

  @Override
  public UserInfoRepository userInfoRepository() {
    // The first call creates the repository over the shared Retrofit; later calls, and the
    // mini-app chain, get the same one.
    return userInfoRepositoryProvider.get();
  }

  @Override
  public BuildingsPublicRepository buildingsPublicRepository() {
    return buildingsPublicRepositoryProvider.get();
  }

  @Override
  public TraitsRepository traitsRepository() {
    return traitsRepository;
  }

  @Override
  public TrackRepository trackRepository() {
    return trackRepository;
  }

  @Override
  public GecinaIconsProvider gecinaIconsProvider() {
    return gecinaIconsProvider;
  }

  @Override
  public MobileAccessRepository mobileAccessRepository() {
    return mobileAccessRepositoryProvider.get();
  }

  @Override
  public DefaultBuildingUuidProvider defaultBuildingUuidProvider() {
    return defaultBuildingUuidProvider.get();
  }

  @Override
  public MiniAppProxyManager miniAppProxyManager() {
    // The first call here builds the whole mini-app chain (web identify provider, user info and
    // buildings repositories, token provider and Retrofit), each reused afterwards.
    return miniAppProxyManagerProvider.get();
  }

  @Override
  public WhitelabelBaseUrlRepositoryImpl whitelabelBaseUrlRepository() {
    return whitelabelBaseUrlRepositoryProvider.get();
  }

  public static final class Factory {
    public AppComponent create(Context context) {
      // A null context throws NullPointerException here, before any provider exists.
      Preconditions.checkNotNull(context);
      return new DaggerAppComponent(context);
    }
  }
}
