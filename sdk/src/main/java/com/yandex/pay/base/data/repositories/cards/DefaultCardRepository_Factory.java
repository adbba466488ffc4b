/*
 * Supplies DefaultCardRepository objects to Dagger through one shared factory that needs no
 * dependencies.
 */
package com.yandex.pay.base.data.repositories.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class DefaultCardRepository_Factory implements Factory<DefaultCardRepository> {
  /**
   * Builds a fresh repository on each call; any session-level reuse must come from a wrapper
   * around this factory.
   */
  @Override
  public DefaultCardRepository get() {
    return newInstance();
  }

  public static DefaultCardRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultCardRepository newInstance() {
    return new DefaultCardRepository();
  }

  /**
   * JVM class initialization creates the shared factory once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final DefaultCardRepository_Factory INSTANCE = new DefaultCardRepository_Factory();
  }
}
