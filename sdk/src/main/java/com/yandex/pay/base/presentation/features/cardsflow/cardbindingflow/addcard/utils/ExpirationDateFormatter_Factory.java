/*
 * Supplies ExpirationDateFormatter objects, which need no dependencies, through one lazily created
 * shared factory. get() still returns a new formatter on every call.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ExpirationDateFormatter_Factory implements Factory<ExpirationDateFormatter> {
  @Override
  public ExpirationDateFormatter get() {
    return newInstance();
  }

  public static ExpirationDateFormatter_Factory create() {
    // Hands back the single holder instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static ExpirationDateFormatter newInstance() {
    return new ExpirationDateFormatter();
  }

  private static final class InstanceHolder {
    private static final ExpirationDateFormatter_Factory INSTANCE = new ExpirationDateFormatter_Factory();
  }
}
