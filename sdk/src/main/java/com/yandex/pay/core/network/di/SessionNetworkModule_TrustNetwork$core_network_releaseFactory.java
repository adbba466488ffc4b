/*
 * Hands out a TrustNetwork as a Network: get() takes the TrustNetwork from its provider and
 * returns whatever the module's provide method yields for it, after a null check. Its
 * ScopeMetadata names no scope, unlike the session-scoped factories.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustNetwork;
import com.yandex.pay.core.network.common.Network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, the component calls get() again wherever this binding is injected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionNetworkModule_TrustNetwork$core_network_releaseFactory implements Factory<Network> {
  private final SessionNetworkModule module;

  private final Provider<TrustNetwork> implProvider;

  public SessionNetworkModule_TrustNetwork$core_network_releaseFactory(SessionNetworkModule module,
      Provider<TrustNetwork> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Network get() {
    // The provider is asked for a TrustNetwork on each call before the module converts it.
    return trustNetwork$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_TrustNetwork$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<TrustNetwork> implProvider) {
    return new SessionNetworkModule_TrustNetwork$core_network_releaseFactory(module, implProvider);
  }

  public static Network trustNetwork$core_network_release(SessionNetworkModule instance,
      TrustNetwork impl) {
    // A null Network from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.trustNetwork$core_network_release(impl));
  }
}
