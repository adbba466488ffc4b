/*
 * Supplies CardNetworkWithPatternChecker objects, each built around one
 * CardNetworkPatternDictionary. The dictionary provider is stored at construction and read only
 * inside get(), so each checker receives whatever that provider returns at the moment of the call.
 * FragmentScope is recorded as metadata, and this class caches nothing itself. The checker it
 * builds is the input that CardNumberFormatter_Factory and NetworkImageFacade_Factory both depend
 * on.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class CardNetworkWithPatternChecker_Factory implements Factory<CardNetworkWithPatternChecker> {
  private final Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider;

  public CardNetworkWithPatternChecker_Factory(
      Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider) {
    this.cardNetworkPatternDictionaryProvider = cardNetworkPatternDictionaryProvider;
  }

  @Override
  public CardNetworkWithPatternChecker get() {
    // Each call creates a new checker. Whether it shares a dictionary with earlier checkers
    // depends only on what the provider returns.
    return newInstance(cardNetworkPatternDictionaryProvider.get());
  }

  public static CardNetworkWithPatternChecker_Factory create(
      Provider<CardNetworkPatternDictionary> cardNetworkPatternDictionaryProvider) {
    return new CardNetworkWithPatternChecker_Factory(cardNetworkPatternDictionaryProvider);
  }

  public static CardNetworkWithPatternChecker newInstance(
      CardNetworkPatternDictionary cardNetworkPatternDictionary) {
    return new CardNetworkWithPatternChecker(cardNetworkPatternDictionary);
  }
}
