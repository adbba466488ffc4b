/*
 * Builds UserDetailsMiddleware instances from providers of the auth facade, the user-details
 * repository and the request-user-details use case. create() wraps the providers, and get()
 * resolves each once and delegates to newInstance(), which invokes the constructor. No instance is
 * kept between calls.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.user.UserDetailsRepository;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope appears only as metadata; nothing in this factory memoizes results.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class UserDetailsMiddleware_Factory implements Factory<UserDetailsMiddleware> {
  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UserDetailsRepository> userDetailsRepositoryProvider;

  /**
   * Holds the RequestUserDetailsUseCase provider despite its get-prefixed name; its value becomes
   * the third constructor argument.
   */
  private final Provider<RequestUserDetailsUseCase> getUserDetailsUseCaseProvider;

  public UserDetailsMiddleware_Factory(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserDetailsRepository> userDetailsRepositoryProvider,
      Provider<RequestUserDetailsUseCase> getUserDetailsUseCaseProvider) {
    this.authFacadeProvider = authFacadeProvider;
    this.userDetailsRepositoryProvider = userDetailsRepositoryProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
  }

  @Override
  public UserDetailsMiddleware get() {
    // Resolves all three providers on every call, in left-to-right order. A provider that builds
    // new objects therefore yields a fresh dependency set for each middleware.
    return newInstance(authFacadeProvider.get(), userDetailsRepositoryProvider.get(), getUserDetailsUseCaseProvider.get());
  }

  public static UserDetailsMiddleware_Factory create(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserDetailsRepository> userDetailsRepositoryProvider,
      Provider<RequestUserDetailsUseCase> getUserDetailsUseCaseProvider) {
    return new UserDetailsMiddleware_Factory(authFacadeProvider, userDetailsRepositoryProvider, getUserDetailsUseCaseProvider);
  }

  /**
   * Direct path for callers that hold already-resolved dependencies; no provider is involved.
   */
  public static UserDetailsMiddleware newInstance(IAuthFacade authFacade,
      UserDetailsRepository userDetailsRepository, RequestUserDetailsUseCase getUserDetailsUseCase) {
    return new UserDetailsMiddleware(authFacade, userDetailsRepository, getUserDetailsUseCase);
  }
}
