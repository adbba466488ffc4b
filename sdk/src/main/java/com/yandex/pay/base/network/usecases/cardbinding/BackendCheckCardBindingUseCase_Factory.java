/*
 * Builds a BackendCheckCardBindingUseCase from four dependencies: coroutine dispatchers, the
 * TrustApi, the auth facade and the Trust environment, each supplied through its own Provider. The
 * constructor and create() only store the providers. get() resolves all four and hands them to
 * newInstance, which calls the use case constructor in that fixed order. Because newInstance
 * always uses new, every get() produces a separate use case object.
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
public final class BackendCheckCardBindingUseCase_Factory implements Factory<BackendCheckCardBindingUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<TrustApi> apiProvider;

  /**
   * Supplies the auth facade used alongside the TrustApi. It is resolved only when get() runs, not
   * when the factory is built.
   */
  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  public BackendCheckCardBindingUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TrustApi> apiProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.apiProvider = apiProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
  }

  @Override
  public BackendCheckCardBindingUseCase get() {
    // Providers are queried in constructor-parameter order. If one throws, construction stops
    // before the use case exists and the later providers are never called.
    return newInstance(coroutineDispatchersProvider.get(), apiProvider.get(), authFacadeProvider.get(), trustEnvironmentProvider.get());
  }

  public static BackendCheckCardBindingUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TrustApi> apiProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    return new BackendCheckCardBindingUseCase_Factory(coroutineDispatchersProvider, apiProvider, authFacadeProvider, trustEnvironmentProvider);
  }

  public static BackendCheckCardBindingUseCase newInstance(
      CoroutineDispatchers coroutineDispatchers, TrustApi api, IAuthFacade authFacade,
      TrustEnvironment trustEnvironment) {
    // Argument order must match the use case constructor. Reordering parameters there means
    // updating this method, get() and create() together.
    return new BackendCheckCardBindingUseCase(coroutineDispatchers, api, authFacade, trustEnvironment);
  }
}
