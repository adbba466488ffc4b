/*
 * Assembles PaymentSessionFacade from a SessionComponent.Factory and a ConfigConverter, each drawn
 * from its provider when get() runs. The facade receives a component factory rather than a ready
 * component. This class stores only the providers and never caches the facade it returns.
 */
package com.yandex.pay.token.data.session;

import com.yandex.pay.token.data.config.ConfigConverter;
import com.yandex.pay.token.di.session.SessionComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentSessionFacade_Factory implements Factory<PaymentSessionFacade> {
  private final Provider<SessionComponent.Factory> sessionComponentFactoryProvider;

  private final Provider<ConfigConverter> configConverterProvider;

  public PaymentSessionFacade_Factory(
      Provider<SessionComponent.Factory> sessionComponentFactoryProvider,
      Provider<ConfigConverter> configConverterProvider) {
    this.sessionComponentFactoryProvider = sessionComponentFactoryProvider;
    this.configConverterProvider = configConverterProvider;
  }

  @Override
  public PaymentSessionFacade get() {
    // The component factory is resolved before the converter, and both lookups repeat on every
    // get() call.
    return newInstance(sessionComponentFactoryProvider.get(), configConverterProvider.get());
  }

  public static PaymentSessionFacade_Factory create(
      Provider<SessionComponent.Factory> sessionComponentFactoryProvider,
      Provider<ConfigConverter> configConverterProvider) {
    return new PaymentSessionFacade_Factory(sessionComponentFactoryProvider, configConverterProvider);
  }

  public static PaymentSessionFacade newInstance(SessionComponent.Factory sessionComponentFactory,
      ConfigConverter configConverter) {
    return new PaymentSessionFacade(sessionComponentFactory, configConverter);
  }
}
