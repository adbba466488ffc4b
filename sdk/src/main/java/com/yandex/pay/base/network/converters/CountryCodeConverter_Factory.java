/*
 * Produces CountryCodeConverter instances with no constructor inputs, using a single factory
 * object shared by every caller.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CountryCodeConverter_Factory implements Factory<CountryCodeConverter> {
  @Override
  public CountryCodeConverter get() {
    return newInstance();
  }

  public static CountryCodeConverter_Factory create() {
    // Hands out the holder's one factory; the converters it yields through get() are still
    // separate objects.
    return InstanceHolder.INSTANCE;
  }

  public static CountryCodeConverter newInstance() {
    return new CountryCodeConverter();
  }

  private static final class InstanceHolder {
    private static final CountryCodeConverter_Factory INSTANCE = new CountryCodeConverter_Factory();
  }
}
