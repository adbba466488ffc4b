/*
 * Supplies MetricaPerfomanceLogger instances that wrap a Metrica from one provider. create stores
 * the provider, and get resolves it and passes it to newInstance. A new logger is made on every
 * get.
 */
package com.yandex.pay.base.data.contracts.perfomance;

import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MetricaPerfomanceLogger_Factory implements Factory<MetricaPerfomanceLogger> {
  private final Provider<Metrica> metricaProvider;

  public MetricaPerfomanceLogger_Factory(Provider<Metrica> metricaProvider) {
    this.metricaProvider = metricaProvider;
  }

  @Override
  public MetricaPerfomanceLogger get() {
    // The provider is asked again on each call, so two loggers share a Metrica only if the
    // provider returns the same one.
    return newInstance(metricaProvider.get());
  }

  public static MetricaPerfomanceLogger_Factory create(Provider<Metrica> metricaProvider) {
    return new MetricaPerfomanceLogger_Factory(metricaProvider);
  }

  public static MetricaPerfomanceLogger newInstance(Metrica metrica) {
    return new MetricaPerfomanceLogger(metrica);
  }
}
