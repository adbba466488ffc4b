/*
 * Creates MeasurementsConverter objects, needed by both CartConverter and CartItemsConverter, from
 * one shared argument-free factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MeasurementsConverter_Factory implements Factory<MeasurementsConverter> {
  @Override
  public MeasurementsConverter get() {
    // Every call makes a separate instance, so the two cart converters receive different objects
    // when both use this factory.
    return newInstance();
  }

  public static MeasurementsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeasurementsConverter newInstance() {
    return new MeasurementsConverter();
  }

  private static final class InstanceHolder {
    private static final MeasurementsConverter_Factory INSTANCE = new MeasurementsConverter_Factory();
  }
}
