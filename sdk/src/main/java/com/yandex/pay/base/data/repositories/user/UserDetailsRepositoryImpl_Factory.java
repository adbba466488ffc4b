/*
 * Supplies UserDetailsRepositoryImpl instances to Dagger through its no-argument constructor.
 * create() hands out a single shared factory, while get() and newInstance() construct a fresh
 * repository each time, so no instance is reused by this class.
 */
package com.yandex.pay.base.data.repositories.user;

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
public final class UserDetailsRepositoryImpl_Factory implements Factory<UserDetailsRepositoryImpl> {
  @Override
  public UserDetailsRepositoryImpl get() {
    return newInstance();
  }

  public static UserDetailsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDetailsRepositoryImpl newInstance() {
    return new UserDetailsRepositoryImpl();
  }

  // INSTANCE is created lazily on first access to this holder, which happens inside create().
  private static final class InstanceHolder {
    private static final UserDetailsRepositoryImpl_Factory INSTANCE = new UserDetailsRepositoryImpl_Factory();
  }
}
