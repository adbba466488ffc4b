/*
 * Builds AuthResultContract objects for Dagger from a YandexAuthSdk provider.
 */
package com.yandex.pay.base.core.usecases.auth;

import com.yandex.authsdk.YandexAuthSdk;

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
public final class AuthResultContract_Factory implements Factory<AuthResultContract> {
  private final Provider<YandexAuthSdk> authSdkProvider;

  public AuthResultContract_Factory(Provider<YandexAuthSdk> authSdkProvider) {
    this.authSdkProvider = authSdkProvider;
  }

  // Unlike the other factories here, this passes the provider itself and not its result. So
  // authSdkProvider.get() is not called during construction, and resolving the SDK is left to
  // AuthResultContract.
  @Override
  public AuthResultContract get() {
    return newInstance(authSdkProvider);
  }

  public static AuthResultContract_Factory create(Provider<YandexAuthSdk> authSdkProvider) {
    return new AuthResultContract_Factory(authSdkProvider);
  }

  // Takes a Provider, not a YandexAuthSdk instance, because the AuthResultContract constructor
  // takes a Provider.
  public static AuthResultContract newInstance(
      Provider<YandexAuthSdk> authSdkProvider) {
    return new AuthResultContract(authSdkProvider);
  }
}
