/*
 * Supplies AuthScreenSetupImpl objects to Dagger, wiring in a Context, a TokenFinishHandler and a
 * FullscreenRouter. create stores the three providers, and get resolves them and passes the
 * results to newInstance, which runs the constructor. No scope is recorded and nothing is cached
 * here, so each get yields a new AuthScreenSetupImpl.
 */
package com.yandex.pay.token.presentation.features.auth;

import android.content.Context;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier recorded here applies to the Context dependency, so contextProvider is meant to be
 * the binding under the application-context qualifier rather than just any Context.
 */
@ScopeMetadata
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthScreenSetupImpl_Factory implements Factory<AuthScreenSetupImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<TokenFinishHandler> tokenFinishHandlerProvider;

  private final Provider<FullscreenRouter> routerProvider;

  public AuthScreenSetupImpl_Factory(Provider<Context> contextProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider,
      Provider<FullscreenRouter> routerProvider) {
    this.contextProvider = contextProvider;
    this.tokenFinishHandlerProvider = tokenFinishHandlerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public AuthScreenSetupImpl get() {
    return newInstance(contextProvider.get(), tokenFinishHandlerProvider.get(), routerProvider.get());
  }

  public static AuthScreenSetupImpl_Factory create(Provider<Context> contextProvider,
      Provider<TokenFinishHandler> tokenFinishHandlerProvider,
      Provider<FullscreenRouter> routerProvider) {
    return new AuthScreenSetupImpl_Factory(contextProvider, tokenFinishHandlerProvider, routerProvider);
  }

  // Calls the constructor directly, for callers that already hold all three dependencies and need
  // no providers; get goes through the same call.
  public static AuthScreenSetupImpl newInstance(Context context,
      TokenFinishHandler tokenFinishHandler, FullscreenRouter router) {
    return new AuthScreenSetupImpl(context, tokenFinishHandler, router);
  }
}
