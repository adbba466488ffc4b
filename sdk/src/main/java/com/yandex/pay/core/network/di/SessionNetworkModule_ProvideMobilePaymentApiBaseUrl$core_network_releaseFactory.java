/*
 * Produces the MobilePaymentApiBaseUrl for a session by passing the current Environment to
 * SessionNetworkModule. The module method decides which URL comes out for that Environment. This
 * factory only resolves the Environment provider on each get and forwards it with the stored
 * module.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory implements Factory<MobilePaymentApiBaseUrl> {
  private final SessionNetworkModule module;

  // Read anew on every get, so each direct call uses the Environment value at call time. Once the
  // component caches the SessionScope result, later calls reuse that cached URL instead.
  private final Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MobilePaymentApiBaseUrl get() {
    return provideMobilePaymentApiBaseUrl$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideMobilePaymentApiBaseUrl$core_network_releaseFactory(module, environmentProvider);
  }

  public static MobilePaymentApiBaseUrl provideMobilePaymentApiBaseUrl$core_network_release(
      SessionNetworkModule instance, Environment environment) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMobilePaymentApiBaseUrl$core_network_release(environment));
  }
}
