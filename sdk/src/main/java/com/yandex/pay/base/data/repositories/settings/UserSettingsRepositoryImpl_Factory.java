/*
 * Supplies UserSettingsRepositoryImpl instances to Dagger through its no-argument constructor.
 * create() returns one shared factory. get() and newInstance() build a new repository on every
 * call, so the factory itself caches nothing.
 */
package com.yandex.pay.base.data.repositories.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSettingsRepositoryImpl_Factory implements Factory<UserSettingsRepositoryImpl> {
  @Override
  public UserSettingsRepositoryImpl get() {
    return newInstance();
  }

  public static UserSettingsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserSettingsRepositoryImpl newInstance() {
    return new UserSettingsRepositoryImpl();
  }

  // Holder idiom: INSTANCE is built when this class is first loaded, on the first create() call,
  // and class initialisation makes that thread-safe.
  private static final class InstanceHolder {
    private static final UserSettingsRepositoryImpl_Factory INSTANCE = new UserSettingsRepositoryImpl_Factory();
  }
}
