/*
 * Builds CardInputContinuousViewModelGraph objects from two injected Providers, one for
 * CardBindingInteractor and one for BottomSheetRouter. The static create only wraps the
 * constructor, and newInstance only calls the graph constructor. get ties them together by asking
 * both Providers for a value on each call, so every get returns a new graph. Whether that graph's
 * dependencies are shared or fresh depends on how the Providers are bound.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardInputContinuousViewModelGraph_Factory {
  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public CardInputContinuousViewModelGraph_Factory(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<BottomSheetRouter> routerProvider) {
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.routerProvider = routerProvider;
  }

  public static CardInputContinuousViewModelGraph_Factory create(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new CardInputContinuousViewModelGraph_Factory(cardBindingInteractorProvider, routerProvider);
  }

  public static CardInputContinuousViewModelGraph newInstance(
      CardBindingInteractor cardBindingInteractor, BottomSheetRouter router) {
    return new CardInputContinuousViewModelGraph(cardBindingInteractor, router);
  }

  /**
   * The interactor is fetched before the router because Java evaluates arguments left to right. If
   * either Provider throws, no graph is built.
   */
  public CardInputContinuousViewModelGraph get() {
    return newInstance(cardBindingInteractorProvider.get(), routerProvider.get());
  }
}
