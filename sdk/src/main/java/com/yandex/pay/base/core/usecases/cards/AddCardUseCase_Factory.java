/*
 * Builds AddCardUseCase objects for Dagger from providers of coroutine dispatchers, the user cards
 * repository and the default card repository. get resolves the three providers in that order and
 * passes the results to newInstance, which calls the constructor.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, and get constructs a new use case on every call. As far as this class
 * goes, each request therefore receives its own AddCardUseCase.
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
public final class AddCardUseCase_Factory implements Factory<AddCardUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  public AddCardUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
  }

  @Override
  public AddCardUseCase get() {
    // If any provider throws, no use case is created and the providers after it are not called.
    return newInstance(dispatchersProvider.get(), cardsRepositoryProvider.get(), defaultCardRepositoryProvider.get());
  }

  public static AddCardUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider) {
    return new AddCardUseCase_Factory(dispatchersProvider, cardsRepositoryProvider, defaultCardRepositoryProvider);
  }

  // Takes resolved dependencies directly, so an AddCardUseCase can be built without providers. The
  // arguments go to the constructor in the same order.
  public static AddCardUseCase newInstance(CoroutineDispatchers dispatchers,
      UserCardsRepository cardsRepository, DefaultCardRepository defaultCardRepository) {
    return new AddCardUseCase(dispatchers, cardsRepository, defaultCardRepository);
  }
}
