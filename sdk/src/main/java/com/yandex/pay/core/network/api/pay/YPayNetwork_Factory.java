/*
 * Dagger factory for YPayNetwork, built from a PayApiBaseUrl, an OkHttpClient and a Serializer.
 * get() resolves the three stored providers on every call and passes them to newInstance, so no
 * instance is kept between calls. create builds the factory from providers, and newInstance builds
 * the network object from ready values.
 */
package com.yandex.pay.core.network.api.pay;

import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YPayNetwork_Factory implements Factory<YPayNetwork> {
  private final Provider<PayApiBaseUrl> payApiBaseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Serializer> serializerProvider;

  public YPayNetwork_Factory(Provider<PayApiBaseUrl> payApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    this.payApiBaseUrlProvider = payApiBaseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public YPayNetwork get() {
    // The base URL is resolved first, then the client, then the serializer, matching the
    // constructor's parameter order.
    return newInstance(payApiBaseUrlProvider.get(), okHttpClientProvider.get(), serializerProvider.get());
  }

  public static YPayNetwork_Factory create(Provider<PayApiBaseUrl> payApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    return new YPayNetwork_Factory(payApiBaseUrlProvider, okHttpClientProvider, serializerProvider);
  }

  public static YPayNetwork newInstance(PayApiBaseUrl payApiBaseUrl, OkHttpClient okHttpClient,
      Serializer serializer) {
    return new YPayNetwork(payApiBaseUrl, okHttpClient, serializer);
  }
}
