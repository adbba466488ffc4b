/*
 * Supplies IsBillingContactMutableUseCase built from coroutine dispatchers and
 * GetOwnerServiceUseCase. Its only use-case dependency is the owner-service use case, so it takes
 * no contacts, repository or required-fields input. Providers are resolved only in get, which
 * builds a new instance every time.
 */
package com.yandex.pay.base.core.usecases.contacts.billing;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsBillingContactMutableUseCase_Factory implements Factory<IsBillingContactMutableUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * The owner-service use case is obtained from this provider on each get call.
   */
  private final Provider<GetOwnerServiceUseCase> getOwnerServiceUseCaseProvider;

  public IsBillingContactMutableUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetOwnerServiceUseCase> getOwnerServiceUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getOwnerServiceUseCaseProvider = getOwnerServiceUseCaseProvider;
  }

  @Override
  public IsBillingContactMutableUseCase get() {
    // Dispatchers are resolved first, then the owner-service use case; a new use case is returned
    // per call.
    return newInstance(dispatchersProvider.get(), getOwnerServiceUseCaseProvider.get());
  }

  public static IsBillingContactMutableUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetOwnerServiceUseCase> getOwnerServiceUseCaseProvider) {
    return new IsBillingContactMutableUseCase_Factory(dispatchersProvider, getOwnerServiceUseCaseProvider);
  }

  /**
   * Constructs the use case from resolved dependencies in constructor order.
   */
  public static IsBillingContactMutableUseCase newInstance(CoroutineDispatchers dispatchers,
      GetOwnerServiceUseCase getOwnerServiceUseCase) {
    return new IsBillingContactMutableUseCase(dispatchers, getOwnerServiceUseCase);
  }
}
