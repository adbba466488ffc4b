/*
 * Derives a TrustEnvironment from the general Environment: get() fetches the environment from its
 * provider and lets the module's provide method map it, then null-checks the result. The static
 * create and provide methods offer the same flow for direct use by a component.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory implements Factory<TrustEnvironment> {
  private final SessionNetworkModule module;

  /**
   * The mapping from Environment to TrustEnvironment lives in the module; this provider only
   * supplies the input.
   */
  private final Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TrustEnvironment get() {
    // The environment is fetched on each call, so results follow whatever that provider returns at
    // that moment.
    return provideTrustEnvironment$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideTrustEnvironment$core_network_releaseFactory(module, environmentProvider);
  }

  public static TrustEnvironment provideTrustEnvironment$core_network_release(
      SessionNetworkModule instance, Environment environment) {
    // A null mapping result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustEnvironment$core_network_release(environment));
  }
}
