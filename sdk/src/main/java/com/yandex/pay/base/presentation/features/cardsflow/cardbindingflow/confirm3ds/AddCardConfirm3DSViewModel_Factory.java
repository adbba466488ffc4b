/*
 * Builds AddCardConfirm3DSViewModel from a store configuration, a card binding interactor, a
 * WebView facade provider and a bottom-sheet router. Because it holds providers rather than
 * values, it resolves all four each time get runs and builds a new view model. It serves as the
 * delegate behind AddCardConfirm3DSViewModel_Factory_Impl rather than being a Dagger Factory
 * itself.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddCardConfirm3DSViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<CardBindingInteractor> cardBindingInteractorProvider;

  /**
   * Calling get on this field yields a WebViewFacadeProvider object, which is passed to the view
   * model as it is; no facade is created here.
   */
  private final Provider<WebViewFacadeProvider> webViewFacadeProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public AddCardConfirm3DSViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.cardBindingInteractorProvider = cardBindingInteractorProvider;
    this.webViewFacadeProvider = webViewFacadeProvider;
    this.routerProvider = routerProvider;
  }

  public AddCardConfirm3DSViewModel get() {
    // Arguments are resolved left to right in constructor order, and each call produces a separate
    // view model with newly supplied dependencies.
    return newInstance(storeConfigProvider.get(), cardBindingInteractorProvider.get(), webViewFacadeProvider.get(), routerProvider.get());
  }

  public static AddCardConfirm3DSViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<CardBindingInteractor> cardBindingInteractorProvider,
      Provider<WebViewFacadeProvider> webViewFacadeProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new AddCardConfirm3DSViewModel_Factory(storeConfigProvider, cardBindingInteractorProvider, webViewFacadeProvider, routerProvider);
  }

  /**
   * This path skips the providers; keep its parameter order the same as the view model's
   * constructor whenever either one changes.
   */
  public static AddCardConfirm3DSViewModel newInstance(StoreConfig storeConfig,
      CardBindingInteractor cardBindingInteractor, WebViewFacadeProvider webViewFacadeProvider,
      BottomSheetRouter router) {
    return new AddCardConfirm3DSViewModel(storeConfig, cardBindingInteractor, webViewFacadeProvider, router);
  }
}
