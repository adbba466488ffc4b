/*
 * Builds a DefaultStoreConfig for Dagger from a CoroutineScopes and a CoroutineDispatchers, each
 * fetched from its own provider at the moment get() is called. create wraps the two providers in a
 * factory. newInstance is the shared path to the constructor, used both by get() and by callers
 * that already hold the two values.
 */
package com.yandex.pay.core.mvi.components;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultStoreConfig_Factory implements Factory<DefaultStoreConfig> {
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public DefaultStoreConfig_Factory(Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public DefaultStoreConfig get() {
    // Scopes are read before dispatchers; each call returns a new config because nothing is cached
    // here.
    return newInstance(coroutineScopesProvider.get(), coroutineDispatchersProvider.get());
  }

  public static DefaultStoreConfig_Factory create(
      Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultStoreConfig_Factory(coroutineScopesProvider, coroutineDispatchersProvider);
  }

  public static DefaultStoreConfig newInstance(CoroutineScopes coroutineScopes,
      CoroutineDispatchers coroutineDispatchers) {
    return new DefaultStoreConfig(coroutineScopes, coroutineDispatchers);
  }
}
