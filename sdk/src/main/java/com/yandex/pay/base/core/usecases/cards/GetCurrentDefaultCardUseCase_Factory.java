/*
 * Builds GetCurrentDefaultCardUseCase objects for Dagger from a dispatchers provider and a
 * GetDefaultCardUseCase provider. The default-card lookup is therefore reached through another use
 * case, not directly through a repository.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class GetCurrentDefaultCardUseCase_Factory implements Factory<GetCurrentDefaultCardUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<GetDefaultCardUseCase> defaultCardUseCaseProvider;

  public GetCurrentDefaultCardUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetDefaultCardUseCase> defaultCardUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.defaultCardUseCaseProvider = defaultCardUseCaseProvider;
  }

  @Override
  public GetCurrentDefaultCardUseCase get() {
    return newInstance(dispatchersProvider.get(), defaultCardUseCaseProvider.get());
  }

  public static GetCurrentDefaultCardUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<GetDefaultCardUseCase> defaultCardUseCaseProvider) {
    return new GetCurrentDefaultCardUseCase_Factory(dispatchersProvider, defaultCardUseCaseProvider);
  }

  // Takes an already built GetDefaultCardUseCase, so the two use cases can be connected without
  // providers.
  public static GetCurrentDefaultCardUseCase newInstance(CoroutineDispatchers dispatchers,
      GetDefaultCardUseCase defaultCardUseCase) {
    return new GetCurrentDefaultCardUseCase(dispatchers, defaultCardUseCase);
  }
}
