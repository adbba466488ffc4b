/*
 * Supplies the session's SSLContextCreator by passing the Environment from its provider to the
 * module's provide method and null-checking what comes back. get() is the instance path, while
 * create() and the static provide method let a component build the factory or call the provision
 * directly.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.ssl.SSLContextCreator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The session scope is only recorded here as metadata; the factory itself calls the module again
 * on each get().
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory implements Factory<SSLContextCreator> {
  private final SessionNetworkModule module;

  private final Provider<Environment> environmentProvider;

  public SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SSLContextCreator get() {
    // The environment is resolved first, so an exception from the environment provider surfaces
    // before the module is called.
    return provideSslContentCreator$core_network_release(module, environmentProvider.get());
  }

  public static SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory create(
      SessionNetworkModule module, Provider<Environment> environmentProvider) {
    return new SessionNetworkModule_ProvideSslContentCreator$core_network_releaseFactory(module, environmentProvider);
  }

  public static SSLContextCreator provideSslContentCreator$core_network_release(
      SessionNetworkModule instance, Environment environment) {
    // A null SSLContextCreator from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSslContentCreator$core_network_release(environment));
  }
}
