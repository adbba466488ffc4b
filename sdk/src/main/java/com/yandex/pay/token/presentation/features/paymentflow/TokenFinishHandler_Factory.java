/*
 * Builds TokenFinishHandler objects from a FullscreenRouter, a Metrica instance and an
 * ITokenResultRepository. create stores the providers, and get resolves them and calls
 * newInstance, which runs the constructor. @ScopeMetadata records an activity scope, but this
 * class stores nothing between calls, so one handler per activity depends on caching outside it.
 * The handlers it builds are a dependency of PaymentViewModel and AuthScreenSetupImpl, whose
 * factories take a Provider<TokenFinishHandler>.
 */
package com.yandex.pay.token.presentation.features.paymentflow;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenFinishHandler_Factory implements Factory<TokenFinishHandler> {
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<ITokenResultRepository> resultRepositoryProvider;

  public TokenFinishHandler_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<ITokenResultRepository> resultRepositoryProvider) {
    this.routerProvider = routerProvider;
    this.metricaProvider = metricaProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
  }

  @Override
  public TokenFinishHandler get() {
    // Each call resolves the router, metrics and result repository in that order and builds a new
    // handler.
    return newInstance(routerProvider.get(), metricaProvider.get(), resultRepositoryProvider.get());
  }

  public static TokenFinishHandler_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<Metrica> metricaProvider,
      Provider<ITokenResultRepository> resultRepositoryProvider) {
    return new TokenFinishHandler_Factory(routerProvider, metricaProvider, resultRepositoryProvider);
  }

  public static TokenFinishHandler newInstance(FullscreenRouter router, Metrica metrica,
      ITokenResultRepository resultRepository) {
    return new TokenFinishHandler(router, metrica, resultRepository);
  }
}
