/*
 * Builds ConfigConverter instances by taking one EnvironmentConverter from the stored provider on
 * each get() call and passing it to the constructor. The factory keeps no built instance, so every
 * get() call yields a new ConfigConverter.
 */
package com.yandex.pay.token.data.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class ConfigConverter_Factory implements Factory<ConfigConverter> {
  /**
   * Only get() queries this provider, so the converter is obtained when a ConfigConverter is
   * built, not when this factory is created.
   */
  private final Provider<EnvironmentConverter> environmentConverterProvider;

  public ConfigConverter_Factory(Provider<EnvironmentConverter> environmentConverterProvider) {
    this.environmentConverterProvider = environmentConverterProvider;
  }

  @Override
  public ConfigConverter get() {
    return newInstance(environmentConverterProvider.get());
  }

  public static ConfigConverter_Factory create(
      Provider<EnvironmentConverter> environmentConverterProvider) {
    return new ConfigConverter_Factory(environmentConverterProvider);
  }

  public static ConfigConverter newInstance(EnvironmentConverter environmentConverter) {
    return new ConfigConverter(environmentConverter);
  }
}
