/*
 * Binds a BaseRequestsLogger as the session's RequestsLogger: get() obtains the base logger from
 * its provider and passes it through the module's provide method, whose return value is handed out
 * after a null check. The static methods let a component build the factory or call the provision
 * directly.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class SessionNetworkModule_RequestsLogger$core_network_releaseFactory implements Factory<RequestsLogger> {
  private final SessionNetworkModule module;

  /**
   * This provider supplies the concrete logger instance that the module exposes as RequestsLogger.
   */
  private final Provider<BaseRequestsLogger> implProvider;

  public SessionNetworkModule_RequestsLogger$core_network_releaseFactory(
      SessionNetworkModule module, Provider<BaseRequestsLogger> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RequestsLogger get() {
    // The base logger is requested on every call; this factory caches nothing.
    return requestsLogger$core_network_release(module, implProvider.get());
  }

  public static SessionNetworkModule_RequestsLogger$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<BaseRequestsLogger> implProvider) {
    return new SessionNetworkModule_RequestsLogger$core_network_releaseFactory(module, implProvider);
  }

  public static RequestsLogger requestsLogger$core_network_release(SessionNetworkModule instance,
      BaseRequestsLogger impl) {
    // A null logger from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.requestsLogger$core_network_release(impl));
  }
}
