/*
 * Supplies PaymentSheetMemoryCache objects to Dagger through one shared factory; the binding is
 * marked ActivityScope rather than SessionScope.
 */
package com.yandex.pay.base.data.repositories.paymentsheet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentSheetMemoryCache_Factory implements Factory<PaymentSheetMemoryCache> {
  /**
   * Returns a new, separate cache on each call, so activity-wide sharing relies on a wrapper
   * around this factory.
   */
  @Override
  public PaymentSheetMemoryCache get() {
    return newInstance();
  }

  public static PaymentSheetMemoryCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSheetMemoryCache newInstance() {
    return new PaymentSheetMemoryCache();
  }

  /**
   * Built once by the JVM when create() first touches the holder.
   */
  private static final class InstanceHolder {
    private static final PaymentSheetMemoryCache_Factory INSTANCE = new PaymentSheetMemoryCache_Factory();
  }
}
