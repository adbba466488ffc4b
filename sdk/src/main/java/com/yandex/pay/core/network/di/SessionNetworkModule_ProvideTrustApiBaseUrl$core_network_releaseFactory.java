/*
 * Builds the session's TrustApiBaseUrl from the current Environment: get() reads the environment
 * from its provider, hands it to the module and null-checks the result. create() and the static
 * provide method offer the same path without an existing factory instance.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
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
public final class SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory implements Factory<TrustApiBaseUrl> {
  private final SessionNetworkModule module;

  /**
   * The only input to the URL choice; any change in what this provider returns changes the URL
   * that later get() calls yield.
   */
  private final Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TrustApiBaseUrl get() {
    // Nothing is cached here, so each call repeats both the environment lookup and the module
    // call.
    return provideTrustApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideTrustApiBaseUrl$core_network_releaseFactory(module, environmentProvider);
  }

  public static TrustApiBaseUrl provideTrustApiBaseUrl$core_network_release(
      SessionNetworkModule instance, Environment environment) {
    // A null from the module becomes a NullPointerException, so a TrustApiBaseUrl from this path
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustApiBaseUrl$core_network_release(environment));
  }
}
