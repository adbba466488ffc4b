/*
 * Builds MiddlewareBinderImpl from CoroutineScopes and a whole Set of Middleware, both taken from
 * providers when get runs. The set arrives as one value, so the binder receives, in one
 * collection, every middleware the set provider yields, which may be none. The factory adds
 * nothing to the set, filters nothing and caches nothing.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class MiddlewareBinderImpl_Factory implements Factory<MiddlewareBinderImpl> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<Set<Middleware>> middlewaresProvider;

  public MiddlewareBinderImpl_Factory(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<Set<Middleware>> middlewaresProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.middlewaresProvider = middlewaresProvider;
  }

  @Override
  public MiddlewareBinderImpl get() {
    // Both providers are called on every get in argument order, and the set is passed on exactly
    // as returned.
    return newInstance(coroutineScopesProvider.get(), middlewaresProvider.get());
  }

  public static MiddlewareBinderImpl_Factory create(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<Set<Middleware>> middlewaresProvider) {
    return new MiddlewareBinderImpl_Factory(coroutineScopesProvider, middlewaresProvider);
  }

  public static MiddlewareBinderImpl newInstance(CoroutineScopes coroutineScopes,
      Set<Middleware> middlewares) {
    return new MiddlewareBinderImpl(coroutineScopes, middlewares);
  }
}
