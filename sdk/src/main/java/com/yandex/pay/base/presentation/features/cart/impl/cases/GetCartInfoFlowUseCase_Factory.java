/*
 * Supplies GetCartInfoFlowUseCase through Dagger's Factory interface by combining a set of
 * coroutine dispatchers with a cart info repository. The constructor and create only keep the two
 * providers. get resolves both on every call and passes them to newInstance, which calls the use
 * case constructor directly.
 */
package com.yandex.pay.base.presentation.features.cart.impl.cases;

import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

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
public final class GetCartInfoFlowUseCase_Factory implements Factory<GetCartInfoFlowUseCase> {
  private final Provider<CoroutineDispatchers> dispatcherProvider;

  private final Provider<CartInfoRepository> cartInfoRepositoryProvider;

  public GetCartInfoFlowUseCase_Factory(Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.cartInfoRepositoryProvider = cartInfoRepositoryProvider;
  }

  public static GetCartInfoFlowUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider) {
    return new GetCartInfoFlowUseCase_Factory(dispatcherProvider, cartInfoRepositoryProvider);
  }

  // Usable without providers when both dependencies are already at hand; the argument order
  // matches the use case constructor.
  public static GetCartInfoFlowUseCase newInstance(CoroutineDispatchers dispatcher,
      CartInfoRepository cartInfoRepository) {
    return new GetCartInfoFlowUseCase(dispatcher, cartInfoRepository);
  }

  @Override
  public GetCartInfoFlowUseCase get() {
    // The dispatcher provider is read before the repository provider on every call.
    return newInstance(dispatcherProvider.get(), cartInfoRepositoryProvider.get());
  }
}
