/*
 * Maps the BaseConfig from its provider to the network Environment for the session graph through
 * SessionModule.Companion.provideYPayApiEnvironment, and fails fast on a null result.
 */
package com.yandex.pay.token.di.session;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionModule_Companion_ProvideYPayApiEnvironmentFactory implements Factory<Environment> {
  // Same key as the config dependency of SessionModule_Companion_ProvideMerchantDataFactory, so
  // within one graph both read the same BaseConfig binding.
  private final Provider<BaseConfig> configProvider;

  public SessionModule_Companion_ProvideYPayApiEnvironmentFactory(
      Provider<BaseConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Environment get() {
    return provideYPayApiEnvironment(configProvider.get());
  }

  public static SessionModule_Companion_ProvideYPayApiEnvironmentFactory create(
      Provider<BaseConfig> configProvider) {
    return new SessionModule_Companion_ProvideYPayApiEnvironmentFactory(configProvider);
  }

  public static Environment provideYPayApiEnvironment(BaseConfig config) {
    // checkNotNullFromProvides throws NullPointerException if no Environment comes back, so
    // consumers never have to handle a missing environment.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideYPayApiEnvironment(config));
  }
}
