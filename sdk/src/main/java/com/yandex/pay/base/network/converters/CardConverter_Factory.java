/*
 * Assembles a CardConverter from three converters: auth method, card network and YaBankConverter.
 * create() keeps the three providers, get() resolves them when a converter is needed, and
 * newInstance passes them to the constructor in that order.
 */
package com.yandex.pay.base.network.converters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardConverter_Factory implements Factory<CardConverter> {
  /**
   * Held as providers rather than objects, so the dependencies are looked up only when get() runs.
   */
  private final Provider<AuthMethodConverter> authMethodConverterProvider;

  private final Provider<CardNetworkConverter> cardNetworkConverterProvider;

  private final Provider<YaBankConverter> yaBankConverterProvider;

  public CardConverter_Factory(Provider<AuthMethodConverter> authMethodConverterProvider,
      Provider<CardNetworkConverter> cardNetworkConverterProvider,
      Provider<YaBankConverter> yaBankConverterProvider) {
    this.authMethodConverterProvider = authMethodConverterProvider;
    this.cardNetworkConverterProvider = cardNetworkConverterProvider;
    this.yaBankConverterProvider = yaBankConverterProvider;
  }

  @Override
  public CardConverter get() {
    // All three providers are queried on each call. When the shared no-argument factories for auth
    // method and card network are the providers, that means new instances of those every time.
    return newInstance(authMethodConverterProvider.get(), cardNetworkConverterProvider.get(), yaBankConverterProvider.get());
  }

  public static CardConverter_Factory create(
      Provider<AuthMethodConverter> authMethodConverterProvider,
      Provider<CardNetworkConverter> cardNetworkConverterProvider,
      Provider<YaBankConverter> yaBankConverterProvider) {
    return new CardConverter_Factory(authMethodConverterProvider, cardNetworkConverterProvider, yaBankConverterProvider);
  }

  public static CardConverter newInstance(AuthMethodConverter authMethodConverter,
      CardNetworkConverter cardNetworkConverter, YaBankConverter yaBankConverter) {
    return new CardConverter(authMethodConverter, cardNetworkConverter, yaBankConverter);
  }
}
