/*
 * Supplies TokenOneButtonPaymentViewModel instances from nine injected providers: store
 * configuration, navigation, user and default-card lookups, variant screens, payment details,
 * metrics, finishing and checkout. The static create bundles the providers into one factory. Each
 * get then asks every provider for a value and hands all nine to newInstance, which passes them
 * straight to the view model constructor.
 */
package com.yandex.pay.token.presentation.features.paymentflow.onebuttonpayment;

import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenOneButtonPaymentViewModel_Factory {
  /**
   * Each field keeps a Provider rather than a resolved value, so dependencies are fetched only
   * when get runs, not when the factory is built.
   */
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<IVariantScreensProvider> variantScreensProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<TokenFinishHandler> tokenFinishHandlerProvider;

  private final Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

  private final Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider;

  private final Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider;

  /**
   * Each provider lands in the field of the same name. The nine types are all distinct, so a wrong
   * argument order anywhere in this class fails to compile rather than passing the wrong
   * dependency.
   */
  public TokenOneButtonPaymentViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProvider, Provider<Metrica> metricaProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider,
      Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.variantScreensProvider = variantScreensProvider;
    this.metricaProvider = metricaProvider;
    this.tokenFinishHandlerProvider = tokenFinishHandlerProvider;
    this.getDefaultCardUseCaseProvider = getDefaultCardUseCaseProvider;
    this.getTokenPaymentDetailsUseCaseProvider = getTokenPaymentDetailsUseCaseProvider;
    this.tokenCheckoutInteractorProvider = tokenCheckoutInteractorProvider;
  }

  /**
   * Only forwards to the constructor. The caller keeps the returned factory and calls get each
   * time a view model is needed.
   */
  public static TokenOneButtonPaymentViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<IVariantScreensProvider> variantScreensProvider, Provider<Metrica> metricaProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider,
      Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider) {
    return new TokenOneButtonPaymentViewModel_Factory(storeConfigProvider, routerProvider, getUserDetailsUseCaseProvider, variantScreensProvider, metricaProvider, tokenFinishHandlerProvider, getDefaultCardUseCaseProvider, getTokenPaymentDetailsUseCaseProvider, tokenCheckoutInteractorProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers involved.
   * Besides serving get, it can be called directly with dependencies built by hand. Its parameter
   * names, such as getUserDetailsUC, follow the view model constructor, not the provider fields.
   */
  public static TokenOneButtonPaymentViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, GetUserDetailsUseCase getUserDetailsUC,
      IVariantScreensProvider variantScreensProvider, Metrica metrica,
      TokenFinishHandler tokenFinishHandler, GetDefaultCardUseCase getDefaultCardUC,
      GetTokenPaymentDetailsUseCase getTokenPaymentDetailsUC,
      TokenCheckoutInteractor tokenCheckoutInteractor) {
    return new TokenOneButtonPaymentViewModel(storeConfig, router, getUserDetailsUC, variantScreensProvider, metrica, tokenFinishHandler, getDefaultCardUC, getTokenPaymentDetailsUC, tokenCheckoutInteractor);
  }

  /**
   * Calls get on all nine providers in constructor order, from storeConfig to
   * tokenCheckoutInteractor. Nothing is cached, so two calls give two distinct view models, even
   * when a provider hands back the same shared dependency.
   */
  public TokenOneButtonPaymentViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), getUserDetailsUseCaseProvider.get(), variantScreensProvider.get(), metricaProvider.get(), tokenFinishHandlerProvider.get(), getDefaultCardUseCaseProvider.get(), getTokenPaymentDetailsUseCaseProvider.get(), tokenCheckoutInteractorProvider.get());
  }
}
