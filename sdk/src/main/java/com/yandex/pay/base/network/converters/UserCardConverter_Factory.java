/*
 * Supplies UserCardConverter objects to Dagger. The converter has a no-argument constructor, so
 * the factory is field-less and create() returns one shared instance from a holder class.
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
public final class UserCardConverter_Factory implements Factory<UserCardConverter> {
  @Override
  public UserCardConverter get() {
    // Delegates to newInstance, so every call yields a separate converter.
    return newInstance();
  }

  public static UserCardConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserCardConverter newInstance() {
    return new UserCardConverter();
  }

  private static final class InstanceHolder {
    private static final UserCardConverter_Factory INSTANCE = new UserCardConverter_Factory();
  }
}
