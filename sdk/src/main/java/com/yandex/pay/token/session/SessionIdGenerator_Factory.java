/*
 * Dagger factory that creates a SessionIdGenerator from MerchantData. It keeps a Provider rather
 * than the data itself, so each get resolves the merchant data at call time and passes it to
 * newInstance, returning a new generator on every call.
 */
package com.yandex.pay.token.session;

import com.yandex.pay.base.api.MerchantData;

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
public final class SessionIdGenerator_Factory implements Factory<SessionIdGenerator> {
  private final Provider<MerchantData> merchantDataProvider;

  public SessionIdGenerator_Factory(Provider<MerchantData> merchantDataProvider) {
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public SessionIdGenerator get() {
    return newInstance(merchantDataProvider.get());
  }

  public static SessionIdGenerator_Factory create(Provider<MerchantData> merchantDataProvider) {
    return new SessionIdGenerator_Factory(merchantDataProvider);
  }

  // Builds the generator straight from given merchant data, bypassing the provider for callers
  // that already hold it.
  public static SessionIdGenerator newInstance(MerchantData merchantData) {
    return new SessionIdGenerator(merchantData);
  }
}
