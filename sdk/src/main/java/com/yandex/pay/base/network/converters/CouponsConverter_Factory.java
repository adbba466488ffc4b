/*
 * Supplies CouponsConverter objects, one of the five inputs of CartConverter, from a shared
 * no-argument factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CouponsConverter_Factory implements Factory<CouponsConverter> {
  @Override
  public CouponsConverter get() {
    return newInstance();
  }

  public static CouponsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CouponsConverter newInstance() {
    return new CouponsConverter();
  }

  /**
   * The holder class delays building the factory until create() first touches it, and JVM class
   * initialization makes that first build thread-safe.
   */
  private static final class InstanceHolder {
    private static final CouponsConverter_Factory INSTANCE = new CouponsConverter_Factory();
  }
}
