/*
 * Builds AuthTokenMemoryCache instances, which need no dependencies, so one stateless factory
 * object is shared through a holder class.
 */
package com.yandex.pay.base.data.repositories.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class AuthTokenMemoryCache_Factory implements Factory<AuthTokenMemoryCache> {
  @Override
  public AuthTokenMemoryCache get() {
    return newInstance();
  }

  public static AuthTokenMemoryCache_Factory create() {
    // The holder class defers creating the shared factory until create() is first called, and
    // class initialization makes that creation happen only once.
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenMemoryCache newInstance() {
    return new AuthTokenMemoryCache();
  }

  private static final class InstanceHolder {
    private static final AuthTokenMemoryCache_Factory INSTANCE = new AuthTokenMemoryCache_Factory();
  }
}
