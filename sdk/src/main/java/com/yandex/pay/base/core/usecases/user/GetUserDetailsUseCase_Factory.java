/*
 * Builds GetUserDetailsUseCase objects from a CoroutineDispatchers and a UserDetailsRepository
 * that come from two stored providers. get resolves both and passes them to newInstance, the one
 * place the constructor is called. No instance is cached here, so each get yields a new use case.
 */
package com.yandex.pay.base.core.usecases.user;

import com.yandex.pay.base.core.repositories.user.UserDetailsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserDetailsUseCase_Factory implements Factory<GetUserDetailsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserDetailsRepository> userDetailsRepositoryProvider;

  public GetUserDetailsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserDetailsRepository> userDetailsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.userDetailsRepositoryProvider = userDetailsRepositoryProvider;
  }

  @Override
  public GetUserDetailsUseCase get() {
    // The dispatchers provider is asked first and the repository provider second, following
    // left-to-right argument evaluation.
    return newInstance(dispatchersProvider.get(), userDetailsRepositoryProvider.get());
  }

  public static GetUserDetailsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserDetailsRepository> userDetailsRepositoryProvider) {
    return new GetUserDetailsUseCase_Factory(dispatchersProvider, userDetailsRepositoryProvider);
  }

  /**
   * Lets code that already holds both dependencies build the use case without any Provider, and
   * get goes through the same constructor call.
   */
  public static GetUserDetailsUseCase newInstance(CoroutineDispatchers dispatchers,
      UserDetailsRepository userDetailsRepository) {
    return new GetUserDetailsUseCase(dispatchers, userDetailsRepository);
  }
}
