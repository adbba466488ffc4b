/*
 * Supplies AuthInterceptor instances to Dagger: get() asks the stored provider for an IAuthFacade
 * and hands it to newInstance, which calls the constructor directly.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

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
    "rawtypes"
})
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<IAuthFacade> authFacadeProvider;

  public AuthInterceptor_Factory(Provider<IAuthFacade> authFacadeProvider) {
    this.authFacadeProvider = authFacadeProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The facade is resolved on every call, so each get() yields a fresh interceptor; this factory
    // caches nothing.
    return newInstance(authFacadeProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<IAuthFacade> authFacadeProvider) {
    return new AuthInterceptor_Factory(authFacadeProvider);
  }

  public static AuthInterceptor newInstance(IAuthFacade authFacade) {
    return new AuthInterceptor(authFacade);
  }
}
