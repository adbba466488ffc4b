/*
 * Produces IsBillingContactRequiredUseCase from coroutine dispatchers and
 * GetCurrentRequiredFieldsUseCase. The candidate factory takes the same required-fields use case
 * type, so both read from that source. get resolves the two providers per call and constructs
 * through newInstance, keeping no instance between calls.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsBillingContactRequiredUseCase_Factory implements Factory<IsBillingContactRequiredUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Provider for the required-fields use case; calling it is deferred until get runs.
   */
  private final Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider;

  public IsBillingContactRequiredUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getCurrentRequiredFieldsUseCaseProvider = getCurrentRequiredFieldsUseCaseProvider;
  }

  @Override
  public IsBillingContactRequiredUseCase get() {
    // Queries both providers afresh each time, so any sharing of dependencies is decided by the
    // providers.
    return newInstance(dispatchersProvider.get(), getCurrentRequiredFieldsUseCaseProvider.get());
  }

  public static IsBillingContactRequiredUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetCurrentRequiredFieldsUseCase> getCurrentRequiredFieldsUseCaseProvider) {
    return new IsBillingContactRequiredUseCase_Factory(dispatchersProvider, getCurrentRequiredFieldsUseCaseProvider);
  }

  /**
   * Builds the use case directly when both dependencies are already at hand; the argument order
   * matches the constructor.
   */
  public static IsBillingContactRequiredUseCase newInstance(CoroutineDispatchers dispatchers,
      GetCurrentRequiredFieldsUseCase getCurrentRequiredFieldsUseCase) {
    return new IsBillingContactRequiredUseCase(dispatchers, getCurrentRequiredFieldsUseCase);
  }
}
