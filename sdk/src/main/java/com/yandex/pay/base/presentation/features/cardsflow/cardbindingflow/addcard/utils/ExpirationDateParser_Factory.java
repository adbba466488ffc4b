/*
 * Supplies ExpirationDateParser objects with no dependencies. A single shared factory sits in a
 * lazily loaded holder, and get() returns a new parser on each call.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ExpirationDateParser_Factory implements Factory<ExpirationDateParser> {
  @Override
  public ExpirationDateParser get() {
    return newInstance();
  }

  public static ExpirationDateParser_Factory create() {
    // Returns the one holder instance rather than a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static ExpirationDateParser newInstance() {
    return new ExpirationDateParser();
  }

  private static final class InstanceHolder {
    private static final ExpirationDateParser_Factory INSTANCE = new ExpirationDateParser_Factory();
  }
}
