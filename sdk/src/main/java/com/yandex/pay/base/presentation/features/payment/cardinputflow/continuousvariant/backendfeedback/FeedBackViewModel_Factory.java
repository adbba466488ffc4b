/*
 * Creates FeedBackViewModel instances from four injected dependencies: a StoreConfig, a
 * BottomSheetRouter, a CardBindingInteractor and an IVariantScreensProvider. create stores the
 * four Providers. get reads each once per call, in constructor order, and hands the values to
 * newInstance, which calls the constructor. No caller-supplied value is needed, so get takes no
 * argument. The router here is a BottomSheetRouter, unlike the FullscreenRouter taken by the
 * cashback, error, external-link and NFC factories.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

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
public final class FeedBackViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<CardBindingInteractor> cardBindingIneractorProvider;

  // This value reaches FeedBackViewModel as its screensProvider argument, the last in the
  // constructor's order.
  private final Provider<IVariantScreensProvider> variantScreensProvider;

  public FeedBackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingIneractorProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.cardBindingIneractorProvider = cardBindingIneractorProvider;
    this.variantScreensProvider = variantScreensProvider;
  }

  public static FeedBackViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<BottomSheetRouter> routerProvider,
      Provider<CardBindingInteractor> cardBindingIneractorProvider,
      Provider<IVariantScreensProvider> variantScreensProvider) {
    return new FeedBackViewModel_Factory(storeConfigProvider, routerProvider, cardBindingIneractorProvider, variantScreensProvider);
  }

  // Static and Provider-free, so tests or other wiring can build the view model directly; the
  // parameters must stay in the constructor's order.
  public static FeedBackViewModel newInstance(StoreConfig storeConfig, BottomSheetRouter router,
      CardBindingInteractor cardBindingIneractor, IVariantScreensProvider screensProvider) {
    return new FeedBackViewModel(storeConfig, router, cardBindingIneractor, screensProvider);
  }

  // The Providers are queried on each call, so whether repeated view models share a router or
  // interactor depends on how those Providers are bound.
  public FeedBackViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), cardBindingIneractorProvider.get(), variantScreensProvider.get());
  }
}
