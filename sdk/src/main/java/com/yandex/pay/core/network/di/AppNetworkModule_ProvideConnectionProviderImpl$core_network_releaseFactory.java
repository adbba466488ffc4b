/*
 * Creates the ConnectionProviderImpl that the connection and observer bindings consume, by passing
 * an Android Context to an AppNetworkModule method. get fetches the Context from its provider and
 * calls the static helper, which wraps the module call in a non-null check.
 */
package com.yandex.pay.core.network.di;

import android.content.Context;

import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier is listed, so the Context taken from contextProvider is the one
 * bound under that qualifier, not any unqualified Context.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SdkScope")
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory implements Factory<ConnectionProviderImpl> {
  private final AppNetworkModule module;

  private final Provider<Context> contextProvider;

  public AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory(
      AppNetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionProviderImpl get() {
    return provideConnectionProviderImpl$core_network_release(module, contextProvider.get());
  }

  public static AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory create(
      AppNetworkModule module, Provider<Context> contextProvider) {
    return new AppNetworkModule_ProvideConnectionProviderImpl$core_network_releaseFactory(module, contextProvider);
  }

  public static ConnectionProviderImpl provideConnectionProviderImpl$core_network_release(
      AppNetworkModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionProviderImpl$core_network_release(context));
  }
}
