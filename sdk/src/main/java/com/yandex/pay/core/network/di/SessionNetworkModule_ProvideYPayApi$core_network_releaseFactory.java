/*
 * Exposes a YPayApiImpl under the YPayApi type: get() takes the implementation from its provider
 * and passes it through the module's provide method, which supplies the returned value. The static
 * methods let a component construct the factory or perform the provision directly.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory implements Factory<YPayApi> {
  private final SessionNetworkModule module;

  /**
   * The concrete implementation's own binding decides how it is constructed; this factory just
   * forwards it.
   */
  private final Provider<YPayApiImpl> implProvider;

  public SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory(SessionNetworkModule module,
      Provider<YPayApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public YPayApi get() {
    // Each call asks the provider again, so sharing of instances depends on that provider.
    return provideYPayApi$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<YPayApiImpl> implProvider) {
    return new SessionNetworkModule_ProvideYPayApi$core_network_releaseFactory(module, implProvider);
  }

  public static YPayApi provideYPayApi$core_network_release(SessionNetworkModule instance,
      YPayApiImpl impl) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideYPayApi$core_network_release(impl));
  }
}
