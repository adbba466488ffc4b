/*
 * Builds GetCurrentCardsSizeUseCase objects for Dagger from a user cards repository provider. It
 * is the only card factory here without a dispatchers dependency.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.pay.base.core.repositories.cards.UserCardsRepository;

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
public final class GetCurrentCardsSizeUseCase_Factory implements Factory<GetCurrentCardsSizeUseCase> {
  private final Provider<UserCardsRepository> cardsRepositoryProvider;

  public GetCurrentCardsSizeUseCase_Factory(Provider<UserCardsRepository> cardsRepositoryProvider) {
    this.cardsRepositoryProvider = cardsRepositoryProvider;
  }

  @Override
  public GetCurrentCardsSizeUseCase get() {
    return newInstance(cardsRepositoryProvider.get());
  }

  public static GetCurrentCardsSizeUseCase_Factory create(
      Provider<UserCardsRepository> cardsRepositoryProvider) {
    return new GetCurrentCardsSizeUseCase_Factory(cardsRepositoryProvider);
  }

  // Takes a resolved repository, so the use case can be built without a provider.
  public static GetCurrentCardsSizeUseCase newInstance(UserCardsRepository cardsRepository) {
    return new GetCurrentCardsSizeUseCase(cardsRepository);
  }
}
