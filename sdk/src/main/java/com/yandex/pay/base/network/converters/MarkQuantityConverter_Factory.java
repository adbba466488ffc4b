/*
 * Produces MarkQuantityConverter objects with no constructor arguments from one factory instance
 * reused by every caller.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MarkQuantityConverter_Factory implements Factory<MarkQuantityConverter> {
  @Override
  public MarkQuantityConverter get() {
    // A new converter each time; nothing is cached.
    return newInstance();
  }

  public static MarkQuantityConverter_Factory create() {
    // Same object on every call, created lazily by the holder's class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static MarkQuantityConverter newInstance() {
    return new MarkQuantityConverter();
  }

  private static final class InstanceHolder {
    private static final MarkQuantityConverter_Factory INSTANCE = new MarkQuantityConverter_Factory();
  }
}
