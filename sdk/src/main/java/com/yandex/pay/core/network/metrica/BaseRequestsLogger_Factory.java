/*
 * Supplies BaseRequestsLogger instances to Dagger: get() takes a Metrica from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.yandex.pay.core.network.metrica;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseRequestsLogger_Factory implements Factory<BaseRequestsLogger> {
  private final Provider<Metrica> metricaProvider;

  public BaseRequestsLogger_Factory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public BaseRequestsLogger get() {
    // Each call constructs a new logger; Metrica is its only dependency and is fetched from the
    // provider every time.
    return newInstance(metricaProvider.get());
  }

  public static BaseRequestsLogger_Factory create(Provider<Metrica> metricaProvider) {
    return new BaseRequestsLogger_Factory(metricaProvider);
  }

  public static BaseRequestsLogger newInstance(Metrica metrica) {
    return new BaseRequestsLogger(metrica);
  }
}
