/*
 * Constructs InitialAuthHandler for the session scope from CoroutineScopes, HiddenConfig and
 * IAuthFacade. create() only stores the three providers. get() resolves them in constructor order
 * and hands them to newInstance, which calls the constructor directly. Nothing is built until
 * get() runs.
 */
package com.yandex.pay.token.domain.usecases.auth;

import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.token.HiddenConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitialAuthHandler_Factory implements Factory<InitialAuthHandler> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<HiddenConfig> hiddenConfigProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  public InitialAuthHandler_Factory(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<HiddenConfig> hiddenConfigProvider, Provider<IAuthFacade> authFacadeProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.hiddenConfigProvider = hiddenConfigProvider;
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public InitialAuthHandler get() {
    // Each call builds a new handler; any reuse within a session comes from the scoping around
    // this factory, not from here.
    return newInstance(coroutineScopesProvider.get(), hiddenConfigProvider.get(), authFacadeProvider.get());
  }

  public static InitialAuthHandler_Factory create(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<HiddenConfig> hiddenConfigProvider, Provider<IAuthFacade> authFacadeProvider) {
    return new InitialAuthHandler_Factory(coroutineScopesProvider, hiddenConfigProvider, authFacadeProvider);
  }

  // Static so a caller holding ready instances can build a handler without any providers.
  public static InitialAuthHandler newInstance(CoroutineScopes coroutineScopes,
      HiddenConfig hiddenConfig, IAuthFacade authFacade) {
    // No checks are made on the arguments; they go to the constructor exactly as given.
    return new InitialAuthHandler(coroutineScopes, hiddenConfig, authFacade);
  }
}
