/*
 * Supplies BillingContactsRepositoryImpl objects to Dagger; with no constructor inputs, a single
 * factory instance is reused for every request.
 */
package com.yandex.pay.base.data.repositories.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class BillingContactsRepositoryImpl_Factory implements Factory<BillingContactsRepositoryImpl> {
  /**
   * Each call constructs a separate repository, so sharing one per session has to happen outside
   * this method.
   */
  @Override
  public BillingContactsRepositoryImpl get() {
    return newInstance();
  }

  public static BillingContactsRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingContactsRepositoryImpl newInstance() {
    return new BillingContactsRepositoryImpl();
  }

  /**
   * Initialized once, on first reference from create().
   */
  private static final class InstanceHolder {
    private static final BillingContactsRepositoryImpl_Factory INSTANCE = new BillingContactsRepositoryImpl_Factory();
  }
}
