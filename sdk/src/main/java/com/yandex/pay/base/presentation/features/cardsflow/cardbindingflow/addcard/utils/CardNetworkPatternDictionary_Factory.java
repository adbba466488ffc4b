/*
 * Supplies CardNetworkPatternDictionary objects, which need no dependencies. One shared factory
 * object sits in a holder class that the JVM initializes on first use of create(). get() still
 * builds a new dictionary on every call. The FragmentScope value is only recorded as metadata
 * here.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class CardNetworkPatternDictionary_Factory implements Factory<CardNetworkPatternDictionary> {
  @Override
  public CardNetworkPatternDictionary get() {
    return newInstance();
  }

  public static CardNetworkPatternDictionary_Factory create() {
    // Returns the single holder instance instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static CardNetworkPatternDictionary newInstance() {
    return new CardNetworkPatternDictionary();
  }

  /**
   * The nested class defers creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CardNetworkPatternDictionary_Factory INSTANCE = new CardNetworkPatternDictionary_Factory();
  }
}
