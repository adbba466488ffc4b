/*
 * Supplies UserContactConverter objects to Dagger. No dependencies are needed, so one stateless
 * factory is kept in a nested holder class and returned by create().
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserContactConverter_Factory implements Factory<UserContactConverter> {
  @Override
  public UserContactConverter get() {
    return newInstance();
  }

  public static UserContactConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserContactConverter newInstance() {
    return new UserContactConverter();
  }

  private static final class InstanceHolder {
    /**
     * Built during InstanceHolder's class initialisation, which is first triggered by create().
     */
    private static final UserContactConverter_Factory INSTANCE = new UserContactConverter_Factory();
  }
}
