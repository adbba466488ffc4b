/*
 * Builds SelectCardUseCase objects for Dagger from four providers: coroutine dispatchers, the
 * default card repository, the user cards repository and UpdateCardIdSettingsUseCase. create
 * stores the providers. Each get resolves all four in that order and passes them to newInstance,
 * which calls the constructor with the same order.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;
import com.yandex.pay.base.core.usecases.settings.UpdateCardIdSettingsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, and get constructs a new SelectCardUseCase on every call.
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
public final class SelectCardUseCase_Factory implements Factory<SelectCardUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<DefaultCardRepository> defaultCardRepositoryProvider;

  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  // This dependency is another use case, not a repository. Resolving it in get can in turn build
  // whatever that use case needs.
  private final Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider;

  public SelectCardUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.defaultCardRepositoryProvider = defaultCardRepositoryProvider;
    this.cardsRepositoryProvider = cardsRepositoryProvider;
    this.updateCardIdSettingsUseCaseProvider = updateCardIdSettingsUseCaseProvider;
  }

  @Override
  public SelectCardUseCase get() {
    return newInstance(coroutineDispatchersProvider.get(), defaultCardRepositoryProvider.get(), cardsRepositoryProvider.get(), updateCardIdSettingsUseCaseProvider.get());
  }

  // Both repository parameters have distinct types, so a mix-up between DefaultCardRepository and
  // UserCardsRepository here fails to compile instead of being passed silently.
  public static SelectCardUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultCardRepository> defaultCardRepositoryProvider,
      Provider<UserCardsRepository> cardsRepositoryProvider,
      Provider<UpdateCardIdSettingsUseCase> updateCardIdSettingsUseCaseProvider) {
    return new SelectCardUseCase_Factory(coroutineDispatchersProvider, defaultCardRepositoryProvider, cardsRepositoryProvider, updateCardIdSettingsUseCaseProvider);
  }

  // Takes resolved dependencies, so a SelectCardUseCase can be built without providers. The
  // default card repository comes before the user cards repository, matching the constructor.
  public static SelectCardUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      DefaultCardRepository defaultCardRepository, UserCardsRepository cardsRepository,
      UpdateCardIdSettingsUseCase updateCardIdSettingsUseCase) {
    return new SelectCardUseCase(coroutineDispatchers, defaultCardRepository, cardsRepository, updateCardIdSettingsUseCase);
  }
}
