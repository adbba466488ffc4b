/*
 * Supplies NetworkImageFacade objects, each built from a CardNetworkWithPatternChecker read from
 * the stored provider when get() runs. Unlike the other utils factories here, its scope metadata
 * records no scope value. It shares the checker dependency type with CardNumberFormatter_Factory.
 * AddCardViewModel_Factory receives the facade through its networkImageFacadeProvider.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkImageFacade_Factory implements Factory<NetworkImageFacade> {
  private final Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider;

  public NetworkImageFacade_Factory(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider) {
    this.cardNetworkCheckerProvider = cardNetworkCheckerProvider;
  }

  @Override
  public NetworkImageFacade get() {
    // Each call builds a new facade around the checker the provider returns at that moment.
    return newInstance(cardNetworkCheckerProvider.get());
  }

  public static NetworkImageFacade_Factory create(
      Provider<CardNetworkWithPatternChecker> cardNetworkCheckerProvider) {
    return new NetworkImageFacade_Factory(cardNetworkCheckerProvider);
  }

  public static NetworkImageFacade newInstance(CardNetworkWithPatternChecker cardNetworkChecker) {
    return new NetworkImageFacade(cardNetworkChecker);
  }
}
