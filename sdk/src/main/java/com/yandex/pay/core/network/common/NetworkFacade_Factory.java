/*
 * Creates a NetworkFacade from four inputs: coroutine dispatchers, a connectivity source, a map of
 * networks keyed by NetworkName, and an auth facade. get resolves the four providers and forwards
 * them to newInstance. create only wraps the providers, so nothing is built until get is first
 * called.
 */
package com.yandex.pay.core.network.common;

import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.network.connectivity.NetworkConnection;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unscoped, so a new NetworkFacade is produced on every get call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkFacade_Factory implements Factory<NetworkFacade> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  // The whole map is resolved in one piece on each get. The facade therefore sees every Network
  // entry the component has bound under a NetworkName key at that moment.
  private final Provider<Map<NetworkName, Network>> networksProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  public NetworkFacade_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Map<NetworkName, Network>> networksProvider,
      Provider<IAuthFacade> authFacadeProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networksProvider = networksProvider;
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public NetworkFacade get() {
    // The arguments must follow the order of newInstance's parameters, which is the same order the
    // NetworkFacade constructor takes.
    return newInstance(dispatchersProvider.get(), networkConnectionProvider.get(), networksProvider.get(), authFacadeProvider.get());
  }

  public static NetworkFacade_Factory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Map<NetworkName, Network>> networksProvider,
      Provider<IAuthFacade> authFacadeProvider) {
    return new NetworkFacade_Factory(dispatchersProvider, networkConnectionProvider, networksProvider, authFacadeProvider);
  }

  public static NetworkFacade newInstance(CoroutineDispatchers dispatchers,
      NetworkConnection networkConnection, Map<NetworkName, Network> networks,
      IAuthFacade authFacade) {
    return new NetworkFacade(dispatchers, networkConnection, networks, authFacade);
  }
}
