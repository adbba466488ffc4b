/*
 * Hands out a YPayNetwork as a Network: get() takes the YPayNetwork from its provider and returns
 * the module's result for it after a null check. Like the TrustNetwork factory, it carries no
 * scope and produces the same Network type.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.YPayNetwork;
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
public final class SessionNetworkModule_YpayNetwork$core_network_releaseFactory implements Factory<Network> {
  private final SessionNetworkModule module;

  private final Provider<YPayNetwork> implProvider;

  public SessionNetworkModule_YpayNetwork$core_network_releaseFactory(SessionNetworkModule module,
      Provider<YPayNetwork> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Network get() {
    // The provider is asked for a YPayNetwork on each call before the module converts it.
    return ypayNetwork$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_YpayNetwork$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<YPayNetwork> implProvider) {
    return new SessionNetworkModule_YpayNetwork$core_network_releaseFactory(module, implProvider);
  }

  public static Network ypayNetwork$core_network_release(SessionNetworkModule instance,
      YPayNetwork impl) {
    // A null Network from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.ypayNetwork$core_network_release(impl));
  }
}
