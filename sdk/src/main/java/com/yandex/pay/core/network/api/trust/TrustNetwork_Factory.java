/*
 * Supplies TrustNetwork objects built from a base URL, an OkHttp client and a serializer taken
 * from three providers. Each get call resolves all three providers and passes them to newInstance,
 * which calls the TrustNetwork constructor directly. create only wraps the providers in a new
 * factory and resolves nothing.
 */
package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Empty scope and qualifier metadata mean every get call builds a new TrustNetwork rather than
 * returning a cached one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TrustNetwork_Factory implements Factory<TrustNetwork> {
  private final Provider<TrustApiBaseUrl> trustApiBaseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Serializer> serializerProvider;

  public TrustNetwork_Factory(Provider<TrustApiBaseUrl> trustApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    this.trustApiBaseUrlProvider = trustApiBaseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public TrustNetwork get() {
    // The client is whatever the component binds to OkHttpClient, so its interceptors and TLS
    // setup are decided by that binding, not here.
    return newInstance(trustApiBaseUrlProvider.get(), okHttpClientProvider.get(), serializerProvider.get());
  }

  public static TrustNetwork_Factory create(Provider<TrustApiBaseUrl> trustApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    return new TrustNetwork_Factory(trustApiBaseUrlProvider, okHttpClientProvider, serializerProvider);
  }

  public static TrustNetwork newInstance(TrustApiBaseUrl trustApiBaseUrl, OkHttpClient okHttpClient,
      Serializer serializer) {
    return new TrustNetwork(trustApiBaseUrl, okHttpClient, serializer);
  }
}
