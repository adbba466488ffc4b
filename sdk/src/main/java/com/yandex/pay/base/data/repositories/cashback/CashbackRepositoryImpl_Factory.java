/*
 * Supplies CashbackRepositoryImpl objects to Dagger through one shared factory, since construction
 * takes no arguments.
 */
package com.yandex.pay.base.data.repositories.cashback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class CashbackRepositoryImpl_Factory implements Factory<CashbackRepositoryImpl> {
  /**
   * Returns a new repository per call; the SessionScope annotation does not make this method cache
   * anything.
   */
  @Override
  public CashbackRepositoryImpl get() {
    return newInstance();
  }

  public static CashbackRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CashbackRepositoryImpl newInstance() {
    return new CashbackRepositoryImpl();
  }

  /**
   * The JVM creates this lazily on first use of InstanceHolder, which happens in create().
   */
  private static final class InstanceHolder {
    private static final CashbackRepositoryImpl_Factory INSTANCE = new CashbackRepositoryImpl_Factory();
  }
}
