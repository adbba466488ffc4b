/*
 * Supplies CartItemQuantityConverter objects, which take no arguments, via a single stateless
 * factory shared by every caller.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartItemQuantityConverter_Factory implements Factory<CartItemQuantityConverter> {
  @Override
  public CartItemQuantityConverter get() {
    return newInstance();
  }

  public static CartItemQuantityConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartItemQuantityConverter newInstance() {
    return new CartItemQuantityConverter();
  }

  /**
   * The shared factory is created on the first create() call, with JVM class initialization
   * guarding concurrent first access.
   */
  private static final class InstanceHolder {
    private static final CartItemQuantityConverter_Factory INSTANCE = new CartItemQuantityConverter_Factory();
  }
}
