/*
 * Binds the Serializer interface to a KotlinSerializer by passing the concrete object from its
 * provider through AppNetworkModule's providesKotlinSerializer method. TrustApiImpl_Factory and
 * TrustNetwork_Factory depend on Serializer, not KotlinSerializer. Changing the implementation
 * therefore means changing the module method, not this factory.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * SdkScope metadata means the component is expected to keep one Serializer per SDK component; on
 * its own, this factory builds a new one on every get.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SdkScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory implements Factory<Serializer> {
  private final AppNetworkModule module;

  private final Provider<KotlinSerializer> kotlinSerializerProvider;

  public AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory(
      AppNetworkModule module, Provider<KotlinSerializer> kotlinSerializerProvider) {
    this.module = module;
    this.kotlinSerializerProvider = kotlinSerializerProvider;
  }

  @Override
  public Serializer get() {
    return providesKotlinSerializer$core_network_release(module, kotlinSerializerProvider.get());
  }

  public static AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory create(
      AppNetworkModule module, Provider<KotlinSerializer> kotlinSerializerProvider) {
    return new AppNetworkModule_ProvidesKotlinSerializer$core_network_releaseFactory(module, kotlinSerializerProvider);
  }

  public static Serializer providesKotlinSerializer$core_network_release(AppNetworkModule instance,
      KotlinSerializer kotlinSerializer) {
    // Fails fast with NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesKotlinSerializer$core_network_release(kotlinSerializer));
  }
}
