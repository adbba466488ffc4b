/*
 * Builds GetDefaultCardUseCase objects for Dagger from a dispatchers provider and a
 * DefaultCardRepository provider. create stores both providers. get resolves them and constructs
 * the use case through newInstance.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, and get below never caches. Any instance of DefaultCardRepository it
 * receives is whatever that provider returns, so sharing state between use cases depends on how
 * the repository is bound.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetDefaultCardUseCase_Factory implements Factory<GetDefaultCardUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  public GetDefaultCardUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
  }

  @Override
  public GetDefaultCardUseCase get() {
    return newInstance(coroutineDispatchersProvider.get(), defaultCardRepositoryProvider.get());
  }

  public static GetDefaultCardUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider) {
    return new GetDefaultCardUseCase_Factory(coroutineDispatchersProvider, defaultCardRepositoryProvider);
  }

  // Takes resolved dependencies in constructor order, so a GetDefaultCardUseCase can be built
  // without providers.
  public static GetDefaultCardUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      DefaultCardRepository defaultCardRepository) {
    return new GetDefaultCardUseCase(coroutineDispatchers, defaultCardRepository);
  }
}
