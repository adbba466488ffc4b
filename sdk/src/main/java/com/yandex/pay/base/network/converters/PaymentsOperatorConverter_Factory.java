/*
 * Supplies PaymentsOperatorConverter objects to Dagger. The converter has a no-argument
 * constructor, so the factory has no fields, and one factory instance is shared through a nested
 * holder class.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsOperatorConverter_Factory implements Factory<PaymentsOperatorConverter> {
  @Override
  public PaymentsOperatorConverter get() {
    // Every get() builds a separate converter; only the factory itself is shared.
    return newInstance();
  }

  public static PaymentsOperatorConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentsOperatorConverter newInstance() {
    return new PaymentsOperatorConverter();
  }

  private static final class InstanceHolder {
    private static final PaymentsOperatorConverter_Factory INSTANCE = new PaymentsOperatorConverter_Factory();
  }
}
