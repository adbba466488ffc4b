/*
 * Builds GetCashbackUseCase for Dagger from providers of the coroutine dispatchers and the
 * cashback repository. The providers are stored at construction and read only when get is called.
 * Their values go to newInstance, which passes them to the constructor in the same order.
 */
package com.yandex.pay.base.core.usecases.cashback;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class GetCashbackUseCase_Factory implements Factory<GetCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  public GetCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
  }

  @Override
  public GetCashbackUseCase get() {
    // Dispatchers are resolved before the repository. Each call yields a new GetCashbackUseCase,
    // and nothing is cached here.
    return newInstance(dispatchersProvider.get(), cashbackRepositoryProvider.get());
  }

  public static GetCashbackUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider) {
    return new GetCashbackUseCase_Factory(dispatchersProvider, cashbackRepositoryProvider);
  }

  // Parameter order mirrors the use case constructor, so a change to that constructor must be
  // reflected here and in get.
  public static GetCashbackUseCase newInstance(CoroutineDispatchers dispatchers,
      CashbackRepository cashbackRepository) {
    return new GetCashbackUseCase(dispatchers, cashbackRepository);
  }
}
