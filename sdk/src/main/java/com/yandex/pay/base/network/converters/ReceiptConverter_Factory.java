/*
 * Supplies ReceiptConverter objects to Dagger, built from a supplier converter, an agent converter
 * and a mark-quantity converter. The three providers are fixed at construction. Each get() draws
 * one value from every provider and forwards them to newInstance in supplier, agent, mark-quantity
 * order, and newInstance calls the converter's constructor. create() only wraps the providers in a
 * new factory; it does not share instances.
 */
package com.yandex.pay.base.network.converters;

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
public final class ReceiptConverter_Factory implements Factory<ReceiptConverter> {
  private final Provider<SupplierConverter> supplierConverterProvider;

  private final Provider<AgentConverter> agentConverterProvider;

  private final Provider<MarkQuantityConverter> markQuantityConverterProvider;

  public ReceiptConverter_Factory(Provider<SupplierConverter> supplierConverterProvider,
      Provider<AgentConverter> agentConverterProvider,
      Provider<MarkQuantityConverter> markQuantityConverterProvider) {
    this.supplierConverterProvider = supplierConverterProvider;
    this.agentConverterProvider = agentConverterProvider;
    this.markQuantityConverterProvider = markQuantityConverterProvider;
  }

  @Override
  public ReceiptConverter get() {
    // Providers are queried on each call, so a new ReceiptConverter is produced every time. Any
    // sharing of its parts is decided by the providers.
    return newInstance(supplierConverterProvider.get(), agentConverterProvider.get(), markQuantityConverterProvider.get());
  }

  public static ReceiptConverter_Factory create(
      Provider<SupplierConverter> supplierConverterProvider,
      Provider<AgentConverter> agentConverterProvider,
      Provider<MarkQuantityConverter> markQuantityConverterProvider) {
    return new ReceiptConverter_Factory(supplierConverterProvider, agentConverterProvider, markQuantityConverterProvider);
  }

  // The argument order here must match ReceiptConverter's constructor; get() relies on this method
  // to keep that order in one place.
  public static ReceiptConverter newInstance(SupplierConverter supplierConverter,
      AgentConverter agentConverter, MarkQuantityConverter markQuantityConverter) {
    return new ReceiptConverter(supplierConverter, agentConverter, markQuantityConverter);
  }
}
