/*
 * Supplies MerchantDataConverter instances, which take no dependencies, through a single stateless
 * factory object.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MerchantDataConverter_Factory implements Factory<MerchantDataConverter> {
  @Override
  public MerchantDataConverter get() {
    return newInstance();
  }

  public static MerchantDataConverter_Factory create() {
    // Returns the shared factory held by InstanceHolder rather than allocating a new one per call.
    return InstanceHolder.INSTANCE;
  }

  public static MerchantDataConverter newInstance() {
    // Constructs a new converter on each call.
    return new MerchantDataConverter();
  }

  private static final class InstanceHolder {
    private static final MerchantDataConverter_Factory INSTANCE = new MerchantDataConverter_Factory();
  }
}
