/*
 * Produces BrowserDataConverter instances, which have no constructor arguments, from a single
 * shared, stateless factory.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrowserDataConverter_Factory implements Factory<BrowserDataConverter> {
  @Override
  public BrowserDataConverter get() {
    // Delegates to newInstance, so every request gets a separate converter even though the factory
    // is shared.
    return newInstance();
  }

  public static BrowserDataConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BrowserDataConverter newInstance() {
    return new BrowserDataConverter();
  }

  private static final class InstanceHolder {
    private static final BrowserDataConverter_Factory INSTANCE = new BrowserDataConverter_Factory();
  }
}
