/*
 * Creates AuthViewModel instances from six injected providers plus a SavedStateHandle supplied on
 * each call. The handle cannot come from a provider, so callers pass it to get. get resolves each
 * provider once and forwards everything to newInstance with the handle first.
 * AuthViewModel_Factory_Impl wraps this class so that the handle arrives through
 * AuthViewModel.Factory.create.
 */
package com.yandex.pay.base.presentation.features.auth;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.auth.AuthResultContract;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IAuthScreenSetup> iAuthScreenSetupProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<AuthResultContract> authContractProvider;

  public AuthViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IAuthScreenSetup> iAuthScreenSetupProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AuthResultContract> authContractProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.iAuthScreenSetupProvider = iAuthScreenSetupProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.authContractProvider = authContractProvider;
  }

  public static AuthViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<Metrica> metricaProvider,
      Provider<IAuthScreenSetup> iAuthScreenSetupProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<AuthResultContract> authContractProvider) {
    return new AuthViewModel_Factory(storeConfigProvider, routerProvider, metricaProvider, iAuthScreenSetupProvider, authFacadeProvider, authContractProvider);
  }

  // Parameter order mirrors the AuthViewModel constructor: the saved-state handle comes first and
  // authContract last. Any change to that constructor has to be reflected here.
  public static AuthViewModel newInstance(SavedStateHandle savedStateHandle,
      StoreConfig storeConfig, FullscreenRouter router, Metrica metrica,
      IAuthScreenSetup iAuthScreenSetup, IAuthFacade authFacade,
      AuthResultContract authContract) {
    return new AuthViewModel(savedStateHandle, storeConfig, router, metrica, iAuthScreenSetup, authFacade, authContract);
  }

  // Providers are resolved left to right in field order, from store config through auth contract,
  // and a new AuthViewModel is built on every call. If any provider throws, the call stops before
  // the constructor runs.
  public AuthViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, storeConfigProvider.get(), routerProvider.get(), metricaProvider.get(), iAuthScreenSetupProvider.get(), authFacadeProvider.get(), authContractProvider.get());
  }
}
