/*
 * Supplies CashbackRequestConverter instances, which need no dependencies, from a shared,
 * stateless factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CashbackRequestConverter_Factory implements Factory<CashbackRequestConverter> {
  @Override
  public CashbackRequestConverter get() {
    // Each call constructs a new converter; only the factory returned by create() is shared.
    return newInstance();
  }

  public static CashbackRequestConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CashbackRequestConverter newInstance() {
    return new CashbackRequestConverter();
  }

  /**
   * Built lazily when create() first runs, and thread-safe through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final CashbackRequestConverter_Factory INSTANCE = new CashbackRequestConverter_Factory();
  }
}
