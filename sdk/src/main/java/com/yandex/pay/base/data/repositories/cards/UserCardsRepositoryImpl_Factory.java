/*
 * Supplies UserCardsRepositoryImpl objects to Dagger; the repository needs no inputs, so one
 * factory instance serves all callers.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class UserCardsRepositoryImpl_Factory implements Factory<UserCardsRepositoryImpl> {
  /**
   * No caching here: each call returns a new repository, so session scoping relies on the caller
   * wrapping this factory.
   */
  @Override
  public UserCardsRepositoryImpl get() {
    return newInstance();
  }

  public static UserCardsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserCardsRepositoryImpl newInstance() {
    return new UserCardsRepositoryImpl();
  }

  /**
   * The JVM initializes this holder lazily, so INSTANCE exists only after create() first runs.
   */
  private static final class InstanceHolder {
    private static final UserCardsRepositoryImpl_Factory INSTANCE = new UserCardsRepositoryImpl_Factory();
  }
}
