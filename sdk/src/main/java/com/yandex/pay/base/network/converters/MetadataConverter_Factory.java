/*
 * Produces MetadataConverter objects without any inputs, using one factory instance shared by
 * every caller.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MetadataConverter_Factory implements Factory<MetadataConverter> {
  @Override
  public MetadataConverter get() {
    return newInstance();
  }

  public static MetadataConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MetadataConverter newInstance() {
    return new MetadataConverter();
  }

  /**
   * Loaded only when create() first runs, so under JVM class initialization rules the shared
   * factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final MetadataConverter_Factory INSTANCE = new MetadataConverter_Factory();
  }
}
