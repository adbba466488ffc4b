/*
 * Supplies CardNumberFormatter objects built on a CardNetworkWithPatternChecker taken from the
 * stored provider at each get() call. FragmentScope is recorded as metadata only.
 * AddCardViewModel_Factory obtains its formatter through a provider of this type.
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
public final class CardNumberFormatter_Factory implements Factory<CardNumberFormatter> {
  private final Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider;

  public CardNumberFormatter_Factory(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider) {
    this.cardNetworkCheckerProvider = cardNetworkCheckerProvider;
  }

  @Override
  public CardNumberFormatter get() {
    // A new formatter is created per call, while the checker it receives comes from whatever the
    // provider returns at that moment.
    return newInstance(cardNetworkCheckerProvider.get());
  }

  public static CardNumberFormatter_Factory create(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider) {
    return new CardNumberFormatter_Factory(cardNetworkCheckerProvider);
  }

  public static CardNumberFormatter newInstance(
      CardNetworkWithPatternChecker cardNetworkChecker) {
    return new CardNumberFormatter(cardNetworkChecker);
  }
}
