/*
 * Provides GetOwnerServiceUseCase, whose only dependency is the coroutine dispatchers. It has the
 * fewest inputs of any factory in this package. IsBillingContactMutableUseCase_Factory takes this
 * use case as its input.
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
public final class GetOwnerServiceUseCase_Factory implements Factory<GetOwnerServiceUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * Holds the dispatchers provider without calling it.
   */
  public GetOwnerServiceUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GetOwnerServiceUseCase get() {
    // Resolves the dispatchers and constructs a new use case on each call.
    return newInstance(dispatchersProvider.get());
  }

  public static GetOwnerServiceUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new GetOwnerServiceUseCase_Factory(dispatchersProvider);
  }

  /**
   * Builds the use case from an already-resolved dispatchers object.
   */
  public static GetOwnerServiceUseCase newInstance(CoroutineDispatchers dispatchers) {
    return new GetOwnerServiceUseCase(dispatchers);
  }
}
