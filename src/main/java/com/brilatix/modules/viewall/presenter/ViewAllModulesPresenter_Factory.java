/*
 * Builds ViewAllModulesPresenter instances for Dagger from nine injected providers, one per
 * constructor dependency. The constructor and create only store the providers, and no dependency
 * is fetched until get() runs. Each get() call asks every provider for a value and hands them, in
 * a fixed positional order, to newInstance, which calls the presenter constructor. The static
 * newInstance can also build a presenter directly from values already in hand.
 */
package com.brilatix.modules.viewall.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilatix.core.services.LocalizedStringsProvider;
import com.brilatix.modules.viewall.router.ViewAllModulesRouter;
import com.brilatix.services.BuildingsPublicRepository;
import com.brilatix.services.TrackRepository;
import com.brilatix.services.TraitsRepository;
import com.brilatix.services.UserInfoRepository;
import com.brilatix.utils.tokenprovider.TokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewAllModulesPresenter_Factory implements Factory<ViewAllModulesPresenter> {
    /**
     * Providers rather than resolved values are held, so each dependency is looked up per get()
     * call and the factory itself can be created before any dependency is available.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ViewAllModulesRouter> routerProvider;

    private final Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider;

    private final Provider<TraitsRepository> traitsRepositoryProvider;

    private final Provider<UserInfoRepository> userInfoRepositoryProvider;

    /**
     * This is a Provider of TokenProvider, so tokenProvider.get() yields the TokenProvider passed
     * to the presenter.
     */
    private final Provider<TokenProvider> tokenProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private final Provider<LocalizedStringsProvider> localizationProvider;

    private final Provider<TrackRepository> trackRepositoryProvider;

    /**
     * Stores the nine providers exactly as given; nothing is called here, so creating the factory
     * has no side effects on the dependencies.
     */
    public ViewAllModulesPresenter_Factory(Provider<Context> contextProvider,
                                           Provider<ViewAllModulesRouter> routerProvider,
                                           Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
                                           Provider<TraitsRepository> traitsRepositoryProvider,
                                           Provider<UserInfoRepository> userInfoRepositoryProvider,
                                           Provider<TokenProvider> tokenProvider,
                                           Provider<SharedPreferences> sharedPreferencesProvider,
                                           Provider<LocalizedStringsProvider> localizationProvider,
                                           Provider<TrackRepository> trackRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
        this.buildingsPublicRepositoryProvider = buildingsPublicRepositoryProvider;
        this.traitsRepositoryProvider = traitsRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.tokenProvider = tokenProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.localizationProvider = localizationProvider;
        this.trackRepositoryProvider = trackRepositoryProvider;
    }


    /**
     * Resolves the providers left to right in argument order, from context through track
     * repository, then constructs the presenter. Every call makes a new presenter object, while
     * whether the dependencies are shared depends on what each provider returns.
     */
    @Override
    public ViewAllModulesPresenter get() {
        return newInstance(contextProvider.get(), routerProvider.get(), buildingsPublicRepositoryProvider.get(),
            traitsRepositoryProvider.get(), userInfoRepositoryProvider.get(), tokenProvider.get(), sharedPreferencesProvider.get(),
            localizationProvider.get(), trackRepositoryProvider.get());
    }

    /**
     * Static entry point that only forwards to the constructor with the same nine providers in the
     * same order.
     */
    public static ViewAllModulesPresenter_Factory create(Provider<Context> contextProvider,
                                                         Provider<ViewAllModulesRouter> routerProvider,
                                                         Provider<BuildingsPublicRepository> buildingsPublicRepositoryProvider,
                                                         Provider<TraitsRepository> traitsRepositoryProvider,
                                                         Provider<UserInfoRepository> userInfoRepositoryProvider,
                                                         Provider<TokenProvider> tokenProvider,
                                                         Provider<SharedPreferences> sharedPreferencesProvider,
                                                         Provider<LocalizedStringsProvider> localizationProvider,
                                                         Provider<TrackRepository> trackRepositoryProvider) {
        return new ViewAllModulesPresenter_Factory(contextProvider, routerProvider, buildingsPublicRepositoryProvider,
            traitsRepositoryProvider, userInfoRepositoryProvider, tokenProvider, sharedPreferencesProvider,
            localizationProvider, trackRepositoryProvider);
    }

    /**
     * Creates a presenter from concrete values without touching any provider; get() routes through
     * here so both paths build the presenter the same way.
     */
    public static ViewAllModulesPresenter newInstance(Context context, ViewAllModulesRouter router, BuildingsPublicRepository buildingsPublicRepository,
                                                      TraitsRepository traitsRepository, UserInfoRepository userInfoRepository, TokenProvider tokenProvider,
                                                      SharedPreferences sharedPreferences, LocalizedStringsProvider localizationProvider,
                                                      TrackRepository trackRepository) {
        // Arguments are passed positionally, so this order must stay in step with the presenter
        // constructor's parameter list whenever a dependency is added, removed or reordered.
        return new ViewAllModulesPresenter(context, router, buildingsPublicRepository, traitsRepository,
            userInfoRepository, tokenProvider, sharedPreferences, localizationProvider, trackRepository);
    }
}
