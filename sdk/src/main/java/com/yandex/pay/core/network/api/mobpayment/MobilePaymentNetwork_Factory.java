/*
 * Dagger factory for MobilePaymentNetwork, which takes a MobilePaymentApiBaseUrl, an OkHttpClient
 * and a Serializer. Each get() pulls one value from each stored provider and hands them to
 * newInstance, the single call site of the constructor, so every call produces a separate network
 * object. create builds the factory from the three providers in the same base URL, client,
 * serializer order.
 */
package com.yandex.pay.core.network.api.mobpayment;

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
public final class MobilePaymentNetwork_Factory implements Factory<MobilePaymentNetwork> {
  private final Provider<MobilePaymentApiBaseUrl> mobilePaymentApiBaseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Serializer> serializerProvider;

  public MobilePaymentNetwork_Factory(
      Provider<MobilePaymentApiBaseUrl> mobilePaymentApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    this.mobilePaymentApiBaseUrlProvider = mobilePaymentApiBaseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public MobilePaymentNetwork get() {
    // Whether the client and serializer are shared with other objects depends on how their
    // providers are bound, not on this factory, which only passes the references along.
    return newInstance(mobilePaymentApiBaseUrlProvider.get(), okHttpClientProvider.get(), serializerProvider.get());
  }

  public static MobilePaymentNetwork_Factory create(
      Provider<MobilePaymentApiBaseUrl> mobilePaymentApiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Serializer> serializerProvider) {
    return new MobilePaymentNetwork_Factory(mobilePaymentApiBaseUrlProvider, okHttpClientProvider, serializerProvider);
  }

  public static MobilePaymentNetwork newInstance(MobilePaymentApiBaseUrl mobilePaymentApiBaseUrl,
      OkHttpClient okHttpClient, Serializer serializer) {
    return new MobilePaymentNetwork(mobilePaymentApiBaseUrl, okHttpClient, serializer);
  }
}
