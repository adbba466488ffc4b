/*
 * Builds a BackendNewCardBindingUseCase from coroutine dispatchers, the TrustApi, the auth facade
 * and the Trust environment. The four providers are stored at construction. get() resolves them in
 * that order and passes the values to newInstance, which always creates a new use case. create()
 * is the static way to build this factory from providers and does not touch them until get() runs.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackendNewCardBindingUseCase_Factory implements Factory<BackendNewCardBindingUseCase> {
  /**
   * Named dispatchersProvider here, while the check-card factory uses a different field name for
   * the same CoroutineDispatchers type. Only the type matters for resolution.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<TrustApi> apiProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  public BackendNewCardBindingUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<TrustApi> apiProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
  }

  @Override
  public BackendNewCardBindingUseCase get() {
    // Each call resolves all four providers and constructs a separate
    // BackendNewCardBindingUseCase. Any reuse of the dependencies themselves depends on how they
    // are scoped in the component.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), authFacadeProvider.get(), trustEnvironmentProvider.get());
  }

  public static BackendNewCardBindingUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<TrustApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    return new BackendNewCardBindingUseCase_Factory(dispatchersProvider, apiProvider, authFacadeProvider, trustEnvironmentProvider);
  }

  public static BackendNewCardBindingUseCase newInstance(CoroutineDispatchers dispatchers,
      TrustApi api, IAuthFacade authFacade, TrustEnvironment trustEnvironment) {
    // Parameters are passed straight to the use case constructor in the same order, so changing
    // that constructor's signature means updating this method too.
    return new BackendNewCardBindingUseCase(dispatchers, api, authFacade, trustEnvironment);
  }
}
