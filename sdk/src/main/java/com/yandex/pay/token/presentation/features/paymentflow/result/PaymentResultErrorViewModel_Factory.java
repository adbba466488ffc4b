/*
 * Creates PaymentResultErrorViewModel instances from five providers: store configuration,
 * fullscreen router, metrics, session id and finish handler. The static create captures the
 * providers. Each get resolves them in constructor order and passes the values through newInstance
 * to the view model constructor.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentResultErrorViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * The session id is read from its provider on every get. Each view model therefore receives
   * whatever SessionId the provider yields at that moment, not one fixed when the factory was
   * made.
   */
  private final Provider<SessionId> sessionIdProvider;

  private final Provider<TokenFinishHandler> tokenFinishHandlerProvider;

  public PaymentResultErrorViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider, Provider<Metrica> metricaProvider,
      Provider<SessionId> sessionIdProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.tokenFinishHandlerProvider = tokenFinishHandlerProvider;
  }

  public static PaymentResultErrorViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider, Provider<SessionId> sessionIdProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider) {
    return new PaymentResultErrorViewModel_Factory(storeConfigProvider, routerProvider, metricaProvider, sessionIdProvider, tokenFinishHandlerProvider);
  }

  public static PaymentResultErrorViewModel newInstance(StoreConfig storeConfig,
      FullscreenRouter router, Metrica metrica, SessionId sessionId,
      TokenFinishHandler tokenFinishHandler) {
    return new PaymentResultErrorViewModel(storeConfig, router, metrica, sessionId, tokenFinishHandler);
  }

  /**
   * No result is kept between calls. Each call queries all five providers again and constructs a
   * new view model.
   */
  public PaymentResultErrorViewModel get() {
    return newInstance(storeConfigProvider.get(), routerProvider.get(), metricaProvider.get(), sessionIdProvider.get(), tokenFinishHandlerProvider.get());
  }
}
