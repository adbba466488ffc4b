/*
 * Builds CardContinuousVariant3DSViewModel objects from six injected Providers and takes no
 * per-call arguments. The static create only calls the constructor, and newInstance only calls the
 * view model constructor. get draws one value from each Provider per call and passes them to
 * newInstance, so every call returns a new view model.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardContinuousVariant3DSViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  /**
   * This field is itself a Provider. Its get returns a WebViewFacadeProvider object, and that
   * object is what the view model receives.
   */
  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<ISharedScreensSetup> sharedScreensSetupProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  /**
   * Argument order is the same in the constructor, create, newInstance and get: storeConfig,
   * interactor, web view facade, shared screens setup, metrica, router. A new dependency must be
   * added at the same position in all four.
   */
  public CardContinuousVariant3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<ISharedScreensSetup> sharedScreensSetupProvider, Provider<Metrica> metricaProvider,
      Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.sharedScreensSetupProvider = sharedScreensSetupProvider;
    this.metricaProvider = metricaProvider;
    this.routerProvider = routerProvider;
  }

  public static CardContinuousVariant3DSViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<ISharedScreensSetup> sharedScreensSetupProvider, Provider<Metrica> metricaProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new CardContinuousVariant3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProvider, sharedScreensSetupProvider, metricaProvider, routerProvider);
  }

  public static CardContinuousVariant3DSViewModel newInstance(StoreConfig storeConfig,
      CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider,
      ISharedScreensSetup sharedScreensSetup, Metrica metrica, BottomSheetRouter router) {
    return new CardContinuousVariant3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, sharedScreensSetup, metrica, router);
  }

  /**
   * Providers are queried left to right. A failure in routerProvider, for example, happens after
   * the other five have already produced values, and then nothing is returned.
   */
  public CardContinuousVariant3DSViewModel get() {
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProvider.get(), sharedScreensSetupProvider.get(), metricaProvider.get(), routerProvider.get());
  }
}
