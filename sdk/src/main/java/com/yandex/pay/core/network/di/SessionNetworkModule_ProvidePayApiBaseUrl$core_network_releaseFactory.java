/*
 * Dagger factory for the session's PayApiBaseUrl: get() takes the current Environment from its
 * provider, passes it to the module's provide method and rejects a null result. The static create
 * and provide methods let a component build the factory or run the provision directly without
 * holding an instance.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.pay.PayApiBaseUrl;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory implements Factory<PayApiBaseUrl> {
  /**
   * The module's provide method makes the actual choice of base URL; this class only forwards the
   * environment to it.
   */
  private final SessionNetworkModule module;

  private final Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public PayApiBaseUrl get() {
    // The environment is fetched again on every call, and this factory keeps no cached result of
    // its own.
    return providePayApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvidePayApiBaseUrl$core_network_releaseFactory(module, environmentProvider);
  }

  public static PayApiBaseUrl providePayApiBaseUrl$core_network_release(SessionNetworkModule instance,
      Environment environment) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never get a null PayApiBaseUrl.
    return Preconditions.checkNotNullFromProvides(instance.providePayApiBaseUrl$core_network_release(environment));
  }
}
