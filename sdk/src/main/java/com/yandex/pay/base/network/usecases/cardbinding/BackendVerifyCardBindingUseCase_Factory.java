/*
 * Builds a BackendVerifyCardBindingUseCase from coroutine dispatchers, the MobilePaymentApi, the
 * auth facade, a RequestUserDetailsUseCase and the Trust environment. Unlike the other
 * card-binding factories, it depends on another use case through its core interface, so the
 * component must bind RequestUserDetailsUseCase before this can be resolved. get() resolves all
 * five providers in declaration order and passes them to newInstance, which creates a new use case
 * on each call. The resulting type feeds the VerifyCardBindingUseCase binding's provider.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi;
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
public final class BackendVerifyCardBindingUseCase_Factory implements Factory<BackendVerifyCardBindingUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Typed to MobilePaymentApi, not TrustApi, so this use case needs a different API binding than
   * the check-card and new-card factories.
   */
  private final Provider<MobilePaymentApi> apiProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  /**
   * Resolved through the RequestUserDetailsUseCase interface, so the implementation injected here
   * is whatever the component binds to that interface.
   */
  private final Provider<RequestUserDetailsUseCase> userDetailsUseCaseProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  public BackendVerifyCardBindingUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<MobilePaymentApi> apiProvider, Provider<IAuthFacade> authFacadeProvider,
      Provider<RequestUserDetailsUseCase> userDetailsUseCaseProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.userDetailsUseCaseProvider = userDetailsUseCaseProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
  }

  @Override
  public BackendVerifyCardBindingUseCase get() {
    // All five providers are called on every get(), and a new use case is built each time. Whether
    // the user-details use case is shared depends on that provider's scope.
    return newInstance(dispatchersProvider.get(), apiProvider.get(), authFacadeProvider.get(), userDetailsUseCaseProvider.get(), trustEnvironmentProvider.get());
  }

  public static BackendVerifyCardBindingUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<MobilePaymentApi> apiProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<RequestUserDetailsUseCase> userDetailsUseCaseProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider) {
    return new BackendVerifyCardBindingUseCase_Factory(dispatchersProvider, apiProvider, authFacadeProvider, userDetailsUseCaseProvider, trustEnvironmentProvider);
  }

  public static BackendVerifyCardBindingUseCase newInstance(CoroutineDispatchers dispatchers,
      MobilePaymentApi api, IAuthFacade authFacade,
      RequestUserDetailsUseCase userDetailsUseCase, TrustEnvironment trustEnvironment) {
    // Argument order must match the use case constructor exactly. Changing that constructor
    // requires matching edits here, in get() and in create().
    return new BackendVerifyCardBindingUseCase(dispatchers, api, authFacade, userDetailsUseCase, trustEnvironment);
  }
}
