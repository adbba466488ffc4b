/*
 * Supplies IntentFactory instances built from the payment session key, the base config and the
 * hidden config. Unlike the view model factories, this class implements Dagger's Factory, so it
 * can act directly as a Provider. get reads all three providers and calls newInstance, which
 * invokes the IntentFactory constructor.
 */
package com.yandex.pay.token.presentation.navigation;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.PaymentSessionKey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata marks the binding as session-scoped, yet get itself builds a new IntentFactory on
 * each call. Any reuse within a session must come from whatever wraps this provider.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntentFactory_Factory implements Factory<IntentFactory> {
  private final Provider<PaymentSessionKey> sessionKeyProvider;

  private final Provider<BaseConfig> configProvider;

  private final Provider<HiddenConfig> hiddenConfigProvider;

  public IntentFactory_Factory(Provider<PaymentSessionKey> sessionKeyProvider,
      Provider<BaseConfig> configProvider, Provider<HiddenConfig> hiddenConfigProvider) {
    this.sessionKeyProvider = sessionKeyProvider;
    this.configProvider = configProvider;
    this.hiddenConfigProvider = hiddenConfigProvider;
  }

  @Override
  public IntentFactory get() {
    return newInstance(sessionKeyProvider.get(), configProvider.get(), hiddenConfigProvider.get());
  }

  public static IntentFactory_Factory create(Provider<PaymentSessionKey> sessionKeyProvider,
      Provider<BaseConfig> configProvider, Provider<HiddenConfig> hiddenConfigProvider) {
    return new IntentFactory_Factory(sessionKeyProvider, configProvider, hiddenConfigProvider);
  }

  public static IntentFactory newInstance(PaymentSessionKey sessionKey, BaseConfig config,
      HiddenConfig hiddenConfig) {
    return new IntentFactory(sessionKey, config, hiddenConfig);
  }
}
