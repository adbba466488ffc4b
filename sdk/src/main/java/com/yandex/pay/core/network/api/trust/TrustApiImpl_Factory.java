/*
 * Builds TrustApiImpl instances for Dagger from four providers: a network facade, a requests
 * logger, a serializer and polling options. get resolves each provider once per call and hands the
 * results to newInstance, so every get call yields a fresh TrustApiImpl. Any sharing of the inputs
 * comes from how those providers are scoped. The static create and newInstance methods let a
 * component build the factory, or the object itself, without holding a factory instance.
 */
package com.yandex.pay.core.network.api.trust;

import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.logger.RequestsLogger;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope or qualifier is recorded, so the binding is unscoped and neither the component nor this
 * factory caches the result.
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
public final class TrustApiImpl_Factory implements Factory<TrustApiImpl> {
  private final Provider<NetworkFacade> networkFacadeProvider;

  private final Provider<RequestsLogger> requestsLoggerProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<PollingOptions> pollingOptionsProvider;

  public TrustApiImpl_Factory(Provider<NetworkFacade> networkFacadeProvider,
      Provider<RequestsLogger> requestsLoggerProvider, Provider<Serializer> serializerProvider,
      Provider<PollingOptions> pollingOptionsProvider) {
    this.networkFacadeProvider = networkFacadeProvider;
    this.requestsLoggerProvider = requestsLoggerProvider;
    this.serializerProvider = serializerProvider;
    this.pollingOptionsProvider = pollingOptionsProvider;
  }

  @Override
  public TrustApiImpl get() {
    // Providers are resolved in the constructor's argument order; if one throws, the later ones
    // are not called and no TrustApiImpl is made.
    return newInstance(networkFacadeProvider.get(), requestsLoggerProvider.get(), serializerProvider.get(), pollingOptionsProvider.get());
  }

  public static TrustApiImpl_Factory create(Provider<NetworkFacade> networkFacadeProvider,
      Provider<RequestsLogger> requestsLoggerProvider, Provider<Serializer> serializerProvider,
      Provider<PollingOptions> pollingOptionsProvider) {
    return new TrustApiImpl_Factory(networkFacadeProvider, requestsLoggerProvider, serializerProvider, pollingOptionsProvider);
  }

  public static TrustApiImpl newInstance(NetworkFacade networkFacade, RequestsLogger requestsLogger,
      Serializer serializer, PollingOptions pollingOptions) {
    return new TrustApiImpl(networkFacade, requestsLogger, serializer, pollingOptions);
  }
}
