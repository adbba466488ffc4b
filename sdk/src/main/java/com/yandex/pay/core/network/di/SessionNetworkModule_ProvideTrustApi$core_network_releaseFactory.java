/*
 * Exposes a TrustApiImpl under the TrustApi type: get() obtains the implementation from its
 * provider and passes it through the module's provide method, whose return value is what callers
 * receive. The static methods do the same for direct construction and calls.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.trust.TrustApi;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory implements Factory<TrustApi> {
  private final SessionNetworkModule module;

  /**
   * How TrustApiImpl is built, and with which dependencies, is set by that type's own binding, not
   * by this factory.
   */
  private final Provider<TrustApiImpl> implProvider;

  public SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory(SessionNetworkModule module,
      Provider<TrustApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TrustApi get() {
    // The implementation is requested from the provider on each call, so whether instances are
    // shared depends on that provider.
    return provideTrustApi$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<TrustApiImpl> implProvider) {
    return new SessionNetworkModule_ProvideTrustApi$core_network_releaseFactory(module, implProvider);
  }

  public static TrustApi provideTrustApi$core_network_release(SessionNetworkModule instance,
      TrustApiImpl impl) {
    // A null from the module becomes a NullPointerException instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTrustApi$core_network_release(impl));
  }
}
