/*
 * Dagger factory that builds an InternalConfigRepositoryImpl from a HiddenConfig. The config comes
 * from a Provider held since construction, and get fetches it anew each time before passing it to
 * newInstance. Whether the config object is shared across repositories is therefore decided by
 * whoever supplies the provider.
 */
package com.yandex.pay.token.repositories.experiments;

import com.yandex.pay.token.HiddenConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InternalConfigRepositoryImpl_Factory implements Factory<InternalConfigRepositoryImpl> {
  private final Provider<HiddenConfig> configProvider;

  public InternalConfigRepositoryImpl_Factory(Provider<HiddenConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public InternalConfigRepositoryImpl get() {
    return newInstance(configProvider.get());
  }

  public static InternalConfigRepositoryImpl_Factory create(
      Provider<HiddenConfig> configProvider) {
    return new InternalConfigRepositoryImpl_Factory(configProvider);
  }

  // Takes an already resolved config, so a caller that holds one can build the repository without
  // a Provider.
  public static InternalConfigRepositoryImpl newInstance(HiddenConfig config) {
    return new InternalConfigRepositoryImpl(config);
  }
}
