/*
 * Supplies DiscountsConverter instances, built without arguments, through a single stateless
 * factory shared by all callers.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiscountsConverter_Factory implements Factory<DiscountsConverter> {
  @Override
  public DiscountsConverter get() {
    // Creates a fresh converter per call; only the factory object is reused.
    return newInstance();
  }

  public static DiscountsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscountsConverter newInstance() {
    return new DiscountsConverter();
  }

  /**
   * Initialized lazily on the first create().
   */
  private static final class InstanceHolder {
    private static final DiscountsConverter_Factory INSTANCE = new DiscountsConverter_Factory();
  }
}
