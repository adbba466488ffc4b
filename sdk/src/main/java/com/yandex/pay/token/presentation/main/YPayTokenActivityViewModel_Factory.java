/*
 * Builds YPayTokenActivityViewModel instances by combining a SavedStateHandle supplied per call
 * with ten dependencies pulled from stored providers. The providers are kept from construction,
 * through the constructor or the static create method. get takes the handle, asks every provider
 * for a value and hands everything to newInstance, which calls the view model constructor. The
 * handle is never held as a provider; YPayTokenActivityViewModel_Factory_Impl's create supplies it
 * each time, so one factory can serve view models with different saved state.
 */
package com.yandex.pay.token.presentation.main;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.contracts.IPerfomanceLogger;
import com.yandex.pay.base.core.usecases.cards.UpdateCardsInitiator;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata are empty, so this class caches nothing, and each get call
 * constructs a fresh view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YPayTokenActivityViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<FormIdHolder> formIdHolderProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  // Dagger keys this binding by the full generic type, so a holder for any navigator type other
  // than FullscreenNavigator will not satisfy it.
  private final Provider<NavigatorHolder<FullscreenNavigator>> navigatorHolderProvider;

  private final Provider<TokenFinishHandler> tokenFinishHandlerProvider;

  private final Provider<UpdateCardsInitiator> updateCardsInitiatorProvider;

  private final Provider<HiddenConfig> hiddenConfigProvider;

  // Takes only ten providers, because the SavedStateHandle is not stored here and arrives later
  // through get.
  public YPayTokenActivityViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<FormIdHolder> formIdHolderProvider,
      Provider<Metrica> metricaProvider,
      Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<NavigatorHolder<FullscreenNavigator>> navigatorHolderProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<HiddenConfig> hiddenConfigProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.formIdHolderProvider = formIdHolderProvider;
    this.metricaProvider = metricaProvider;
    this.perfomanceMetricsLoggerProvider = perfomanceMetricsLoggerProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.tokenFinishHandlerProvider = tokenFinishHandlerProvider;
    this.updateCardsInitiatorProvider = updateCardsInitiatorProvider;
    this.hiddenConfigProvider = hiddenConfigProvider;
  }

  public static YPayTokenActivityViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<FormIdHolder> formIdHolderProvider, Provider<Metrica> metricaProvider,
      Provider<IPerfomanceLogger> perfomanceMetricsLoggerProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<NavigatorHolder<FullscreenNavigator>> navigatorHolderProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider,
      Provider<UpdateCardsInitiator> updateCardsInitiatorProvider,
      Provider<HiddenConfig> hiddenConfigProvider) {
    return new YPayTokenActivityViewModel_Factory(storeConfigProvider, routerProvider, formIdHolderProvider, metricaProvider, perfomanceMetricsLoggerProvider, authFacadeProvider, navigatorHolderProvider, tokenFinishHandlerProvider, updateCardsInitiatorProvider, hiddenConfigProvider);
  }

  // Takes eleven arguments: savedStateHandle sits third, between router and formIdHolder, to match
  // the YPayTokenActivityViewModel constructor. Positional callers must follow this order rather
  // than the constructor's provider order.
  public static YPayTokenActivityViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, SavedStateHandle savedStateHandle, FormIdHolder formIdHolder,
      Metrica metrica, IPerfomanceLogger perfomanceMetricsLogger, IAuthFacade authFacade,
      NavigatorHolder<FullscreenNavigator> navigatorHolder,
      TokenFinishHandler tokenFinishHandler, UpdateCardsInitiator updateCardsInitiator,
      HiddenConfig hiddenConfig) {
    return new YPayTokenActivityViewModel(storeConfig, router, savedStateHandle, formIdHolder, metrica, perfomanceMetricsLogger, authFacade, navigatorHolder, tokenFinishHandler, updateCardsInitiator, hiddenConfig);
  }

  // Passes the handle straight through without storing it and queries all ten providers again on
  // every call. For example, two calls with different handles give two separate view models, each
  // bound to its own handle.
  public YPayTokenActivityViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), savedStateHandle, formIdHolderProvider.get(), metricaProvider.get(), perfomanceMetricsLoggerProvider.get(), authFacadeProvider.get(), navigatorHolderProvider.get(), tokenFinishHandlerProvider.get(), updateCardsInitiatorProvider.get(), hiddenConfigProvider.get());
  }
}
