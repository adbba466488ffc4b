/*
 * Builds CardListViewModel instances from five injected providers plus a SavedStateHandle supplied
 * on each call. The providers cover the store configuration, a fullscreen router and three card
 * use cases: loading cards, selecting one and reading the current card count. The SavedStateHandle
 * has no provider field; get receives it from the caller and puts it in the second constructor
 * position. The constructor and create only store the providers, so nothing is resolved before get
 * runs.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetCurrentCardsSizeUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardListViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<SelectCardUseCase> selectCardUseCaseProvider;

  private final Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseMyProvider;

  public CardListViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseMyProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.selectCardUseCaseProvider = selectCardUseCaseProvider;
    this.getCurrentCardsSizeUseCaseMyProvider = getCurrentCardsSizeUseCaseMyProvider;
  }

  public static CardListViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider,
      Provider<GetCurrentCardsSizeUseCase> getCurrentCardsSizeUseCaseMyProvider) {
    return new CardListViewModel_Factory(storeConfigProvider, routerProvider, getCardsUseCaseProvider, selectCardUseCaseProvider, getCurrentCardsSizeUseCaseMyProvider);
  }

  // Parameter order follows the CardListViewModel constructor, not the field order.
  // savedStateHandle sits between config and router, so this method and that constructor must
  // change together.
  public static CardListViewModel newInstance(StoreConfig config, SavedStateHandle savedStateHandle,
      FullscreenRouter router, GetCardsUseCase getCardsUseCase,
      SelectCardUseCase selectCardUseCase,
      GetCurrentCardsSizeUseCase getCurrentCardsSizeUseCase) {
    return new CardListViewModel(config, savedStateHandle, router, getCardsUseCase, selectCardUseCase, getCurrentCardsSizeUseCase);
  }

  public CardListViewModel get(SavedStateHandle savedStateHandle) {
    // Each provider is queried once per call, left to right. The caller's handle is passed through
    // untouched between config and router.
    return newInstance(storeConfigProvider.get(), savedStateHandle, routerProvider.get(), getCardsUseCaseProvider.get(), selectCardUseCaseProvider.get(), getCurrentCardsSizeUseCaseMyProvider.get());
  }
}
