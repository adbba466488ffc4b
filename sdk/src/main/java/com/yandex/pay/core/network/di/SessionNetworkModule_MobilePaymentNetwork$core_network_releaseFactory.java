/*
 * Exposes MobilePaymentNetwork as the general Network type through SessionNetworkModule's
 * mobilePaymentNetwork method. get resolves the concrete network from its provider and passes it,
 * with the module instance, to the static helper. That helper checks the result for null.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork;
import com.yandex.pay.core.network.common.Network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * SessionScope metadata ties the binding to the session component, so a component that caches it
 * holds one Network per session.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory implements Factory<Network> {
  private final SessionNetworkModule module;

  // Resolved on every get; the module method takes the concrete type and returns it as Network.
  private final Provider<MobilePaymentNetwork> implProvider;

  public SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory(
      SessionNetworkModule module, Provider<MobilePaymentNetwork> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Network get() {
    return mobilePaymentNetwork$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<MobilePaymentNetwork> implProvider) {
    return new SessionNetworkModule_MobilePaymentNetwork$core_network_releaseFactory(module, implProvider);
  }

  public static Network mobilePaymentNetwork$core_network_release(
      SessionNetworkModule instance, MobilePaymentNetwork impl) {
    // A NullPointerException is raised here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.mobilePaymentNetwork$core_network_release(impl));
  }
}
