/*
 * Builds CashbackResponseConverter objects around a CurrencyCodeConverter. That converter is
 * resolved from the stored provider each time get() runs and passed to the constructor by
 * newInstance.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CashbackResponseConverter_Factory implements Factory<CashbackResponseConverter> {
  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  public CashbackResponseConverter_Factory(
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
  }

  @Override
  public CashbackResponseConverter get() {
    // One provider lookup per call; if the provider is CurrencyCodeConverter_Factory, every
    // response converter gets its own fresh currency converter.
    return newInstance(currencyCodeConverterProvider.get());
  }

  public static CashbackResponseConverter_Factory create(
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    return new CashbackResponseConverter_Factory(currencyCodeConverterProvider);
  }

  /**
   * Usable without the provider when a currency converter is already at hand.
   */
  public static CashbackResponseConverter newInstance(
      CurrencyCodeConverter currencyCodeConverter) {
    return new CashbackResponseConverter(currencyCodeConverter);
  }
}
