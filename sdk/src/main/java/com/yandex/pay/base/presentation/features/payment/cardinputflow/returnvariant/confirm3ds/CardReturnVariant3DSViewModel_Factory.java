/*
 * Builds CardReturnVariant3DSViewModel objects from five dependencies held as
 * javax.inject.Provider values. The constructor and the static create only store the providers and
 * never query them. Each get() call asks every provider for a value, left to right in
 * constructor-parameter order, and hands the results to newInstance, which calls the view model
 * constructor with `new`. Every get() therefore returns a distinct view model, while the providers
 * themselves are reused across calls.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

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
public final class CardReturnVariant3DSViewModel_Factory {
  // The providers stay unresolved until get() runs, so any work or failure inside a dependency's
  // provider happens at view model creation, not when this factory is built.
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public CardReturnVariant3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider, Provider<Metrica> metricaProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.metricaProvider = metricaProvider;
    this.routerProvider = routerProvider;
  }

  // Equivalent to calling the constructor; the parameter order matches the fields and the
  // positional arguments that get() later feeds to newInstance.
  public static CardReturnVariant3DSViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider, Provider<Metrica> metricaProvider,
      Provider<FullscreenRouter> routerProvider) {
    return new CardReturnVariant3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProvider, metricaProvider, routerProvider);
  }

  // Lets a caller that already holds the five values build the view model without any providers;
  // each call still constructs a new object.
  public static CardReturnVariant3DSViewModel newInstance(StoreConfig storeConfig,
      CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider,
      Metrica metrica, FullscreenRouter router) {
    return new CardReturnVariant3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, metrica, router);
  }

  public CardReturnVariant3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProvider.get(), metricaProvider.get(), routerProvider.get());
  }
}
