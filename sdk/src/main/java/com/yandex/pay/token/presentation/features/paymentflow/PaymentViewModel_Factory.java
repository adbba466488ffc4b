/*
 * Builds PaymentViewModel objects from fourteen dependencies: a store configuration, the router, a
 * performance logger, metrics, the finish handler, the result repository, several card, user,
 * billing and token-detail use cases, the checkout interactor and a map of feature graphs. A
 * component calls create once with one provider per dependency. Each get resolves all fourteen and
 * forwards them to newInstance, which calls the constructor. Like PaymentViewModelGraph_Factory,
 * this class does not implement Dagger's Factory; PaymentViewModel_Factory_Impl wraps it and
 * exposes it as PaymentViewModel.Factory.
 */
package com.yandex.pay.token.presentation.features.paymentflow;

import com.yandex.pay.base.core.contracts.IPerfomanceLogger;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty: PaymentViewModel is unscoped and none of its dependencies
 * carries a qualifier, which matches get building a new view model on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<IPerfomanceLogger> performanceMetricsLoggerProvider;

  private final Provider<SelectCardUseCase> selectCardUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  // TokenFinishHandler is itself built from a router, Metrica and a result repository (see
  // TokenFinishHandler_Factory), the same three types this factory also takes directly.
  private final Provider<TokenFinishHandler> tokenFinishHandlerProvider;

  private final Provider<ITokenResultRepository> tokenResultRepositoryProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

  private final Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider;

  private final Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider;

  // Maps a FeaturesGraph subclass to a FeaturesGraph instance and reaches the view model as
  // destinations; nothing here inspects the map, so an empty one is passed through unchanged.
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider;

  // Only stores the providers and calls none of them, so a dependency that fails to build shows up
  // on get, not here.
  public PaymentViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IPerfomanceLogger> performanceMetricsLoggerProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider, Provider<Metrica> metricaProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider,
      Provider<ITokenResultRepository> tokenResultRepositoryProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider,
      Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.performanceMetricsLoggerProvider = performanceMetricsLoggerProvider;
    this.selectCardUseCaseProvider = selectCardUseCaseProvider;
    this.metricaProvider = metricaProvider;
    this.tokenFinishHandlerProvider = tokenFinishHandlerProvider;
    this.tokenResultRepositoryProvider = tokenResultRepositoryProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.getDefaultCardUseCaseProvider = getDefaultCardUseCaseProvider;
    this.getBillingContactCandidateUseCaseProvider = getBillingContactCandidateUseCaseProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getTokenPaymentDetailsUseCaseProvider = getTokenPaymentDetailsUseCaseProvider;
    this.tokenCheckoutInteractorProvider = tokenCheckoutInteractorProvider;
    this.destinationsProvider = destinationsProvider;
  }

  public PaymentViewModel get() {
    // Resolves every provider left to right, from storeConfigProvider to destinationsProvider,
    // before the constructor runs; if one throws, the providers before it have already been called
    // and no view model is made. Since all are asked afresh on each call, two view models share a
    // dependency only when its provider returns the same object.
    return newInstance(storeConfigProvider.get(), routerProvider.get(), performanceMetricsLoggerProvider.get(), selectCardUseCaseProvider.get(), metricaProvider.get(), tokenFinishHandlerProvider.get(), tokenResultRepositoryProvider.get(), getUserDetailsUseCaseProvider.get(), getDefaultCardUseCaseProvider.get(), getBillingContactCandidateUseCaseProvider.get(), getCardsUseCaseProvider.get(), getTokenPaymentDetailsUseCaseProvider.get(), tokenCheckoutInteractorProvider.get(), destinationsProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<IPerfomanceLogger> performanceMetricsLoggerProvider,
      Provider<SelectCardUseCase> selectCardUseCaseProvider, Provider<Metrica> metricaProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider,
      Provider<ITokenResultRepository> tokenResultRepositoryProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetBillingContactCandidateUseCase> getBillingContactCandidateUseCaseProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetTokenPaymentDetailsUseCase> getTokenPaymentDetailsUseCaseProvider,
      Provider<TokenCheckoutInteractor> tokenCheckoutInteractorProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider) {
    // Takes the same fourteen providers in the same order as the constructor; because every
    // parameter type differs, a reordering mistake fails to compile rather than silently swapping
    // dependencies.
    return new PaymentViewModel_Factory(storeConfigProvider, routerProvider, performanceMetricsLoggerProvider, selectCardUseCaseProvider, metricaProvider, tokenFinishHandlerProvider, tokenResultRepositoryProvider, getUserDetailsUseCaseProvider, getDefaultCardUseCaseProvider, getBillingContactCandidateUseCaseProvider, getCardsUseCaseProvider, getTokenPaymentDetailsUseCaseProvider, tokenCheckoutInteractorProvider, destinationsProvider);
  }

  // Public so callers holding ready instances can build a view model without providers; get goes
  // through it too, so both paths run the same constructor call.
  public static PaymentViewModel newInstance(StoreConfig storeConfig, FullscreenRouter router,
      IPerfomanceLogger performanceMetricsLogger, SelectCardUseCase selectCardUseCase,
      Metrica metrica, TokenFinishHandler tokenFinishHandler,
      ITokenResultRepository tokenResultRepository, GetUserDetailsUseCase getUserDetailsUseCase,
      GetDefaultCardUseCase getDefaultCardUseCase,
      GetBillingContactCandidateUseCase getBillingContactCandidateUseCase,
      GetCardsUseCase getCardsUseCase, GetTokenPaymentDetailsUseCase getTokenPaymentDetailsUseCase,
      TokenCheckoutInteractor tokenCheckoutInteractor,
      Map<Class<? extends FeaturesGraph>, FeaturesGraph> destinations) {
    return new PaymentViewModel(storeConfig, router, performanceMetricsLogger, selectCardUseCase, metrica, tokenFinishHandler, tokenResultRepository, getUserDetailsUseCase, getDefaultCardUseCase, getBillingContactCandidateUseCase, getCardsUseCase, getTokenPaymentDetailsUseCase, tokenCheckoutInteractor, destinations);
  }
}
