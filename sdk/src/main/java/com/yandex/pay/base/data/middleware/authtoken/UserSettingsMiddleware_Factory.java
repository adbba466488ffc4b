/*
 * Builds UserSettingsMiddleware instances from providers of the auth facade, the user-settings
 * repository and the get-user-settings use case. get() resolves each provider once and passes the
 * results to newInstance(), which calls the constructor; create() is the static way to obtain a
 * factory from the providers. The factory holds only the three final providers, so it can be
 * reused across calls with no state of its own changing.
 */
package com.yandex.pay.base.data.middleware.authtoken;

import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository;
import com.yandex.pay.base.core.usecases.network.user.GetUserSettingsUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsMiddleware_Factory implements Factory<UserSettingsMiddleware> {
  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<GetUserSettingsUseCase> getUserSettingsUseCaseProvider;

  public UserSettingsMiddleware_Factory(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<GetUserSettingsUseCase> getUserSettingsUseCaseProvider) {
    this.authFacadeProvider = authFacadeProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.getUserSettingsUseCaseProvider = getUserSettingsUseCaseProvider;
  }

  @Override
  public UserSettingsMiddleware get() {
    // Each call asks every provider again. Whether the dependencies are shared between middlewares
    // depends on those providers, not on this code.
    return newInstance(authFacadeProvider.get(), userSettingsRepositoryProvider.get(), getUserSettingsUseCaseProvider.get());
  }

  public static UserSettingsMiddleware_Factory create(Provider<IAuthFacade> authFacadeProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<GetUserSettingsUseCase> getUserSettingsUseCaseProvider) {
    return new UserSettingsMiddleware_Factory(authFacadeProvider, userSettingsRepositoryProvider, getUserSettingsUseCaseProvider);
  }

  /**
   * The argument order mirrors the constructor: facade, repository, use case.
   */
  public static UserSettingsMiddleware newInstance(IAuthFacade authFacade,
      UserSettingsRepository userSettingsRepository,
      GetUserSettingsUseCase getUserSettingsUseCase) {
    return new UserSettingsMiddleware(authFacade, userSettingsRepository, getUserSettingsUseCase);
  }
}
