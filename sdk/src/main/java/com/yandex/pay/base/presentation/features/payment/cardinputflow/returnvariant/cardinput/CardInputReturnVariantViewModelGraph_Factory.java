/*
 * Builds CardInputReturnVariantViewModelGraph objects from a card-binding interactor, a fullscreen
 * router and a variant-screens provider, each supplied through a javax.inject Provider. The static
 * create method and the constructor only store the three providers. get() pulls one value from
 * each and hands them to newInstance, which calls the graph constructor in the same parameter
 * order. Nothing is cached, so each get() produces a separate graph.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardInputReturnVariantViewModelGraph_Factory {
  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<FullscreenRouter> routerProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it still holds a Provider.
   * Calling get() on it, as get() below does, yields the IVariantScreensProvider itself.
   */
  private final Provider<IVariantScreensProvider> variantScreensProvider;

  public CardInputReturnVariantViewModelGraph_Factory(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.routerProvider = routerProvider;
    this.variantScreensProvider = variantScreensProvider;
  }

  public static CardInputReturnVariantViewModelGraph_Factory create(
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    return new CardInputReturnVariantViewModelGraph_Factory(cardBindingInteractorProvider, routerProvider, variantScreensProvider);
  }

  public static CardInputReturnVariantViewModelGraph newInstance(
      CardBindingInteractor cardBindingInteractor, FullscreenRouter router,
      IVariantScreensProvider variantScreensProvider) {
    return new CardInputReturnVariantViewModelGraph(cardBindingInteractor, router, variantScreensProvider);
  }

  public CardInputReturnVariantViewModelGraph get() {
    return newInstance(cardBindingInteractorProvider.get(), routerProvider.get(), variantScreensProvider.get());
  }
}
