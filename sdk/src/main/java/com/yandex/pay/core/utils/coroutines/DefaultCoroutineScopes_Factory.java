/*
 * Supplies DefaultCoroutineScopes instances to Dagger, building each from a CoroutineDispatchers
 * taken from the stored provider; the provider is typed as CoroutineDispatchers rather than the
 * default class, so whichever binding the graph supplies is used.
 */
package com.yandex.pay.core.utils.coroutines;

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
public final class DefaultCoroutineScopes_Factory implements Factory<DefaultCoroutineScopes> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public DefaultCoroutineScopes_Factory(Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DefaultCoroutineScopes get() {
    // The dispatchers are resolved at each call, and a new scopes object is built every time.
    return newInstance(dispatchersProvider.get());
  }

  public static DefaultCoroutineScopes_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new DefaultCoroutineScopes_Factory(dispatchersProvider);
  }

  public static DefaultCoroutineScopes newInstance(CoroutineDispatchers dispatchers) {
    return new DefaultCoroutineScopes(dispatchers);
  }
}
