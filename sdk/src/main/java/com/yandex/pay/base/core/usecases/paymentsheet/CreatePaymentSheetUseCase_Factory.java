/*
 * Builds CreatePaymentSheetUseCase objects for Dagger from two providers, one for coroutine
 * dispatchers and one for the base config. get() resolves both providers and passes the results to
 * newInstance, which calls the use case constructor. The providers are stored once at
 * construction, but each get() asks them again and returns a new use case.
 */
package com.yandex.pay.base.core.usecases.paymentsheet;

import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreatePaymentSheetUseCase_Factory implements Factory<CreatePaymentSheetUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<BaseConfig> configProvider;

  public CreatePaymentSheetUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<BaseConfig> configProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CreatePaymentSheetUseCase get() {
    // Java evaluates arguments left to right, so dispatchers are resolved before config; if either
    // provider throws, the exception reaches the caller and no use case is built.
    return newInstance(dispatchersProvider.get(), configProvider.get());
  }

  public static CreatePaymentSheetUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<BaseConfig> configProvider) {
    return new CreatePaymentSheetUseCase_Factory(dispatchersProvider, configProvider);
  }

  /**
   * Lets code that already holds both objects build the use case without providers; the argument
   * order matches get().
   */
  public static CreatePaymentSheetUseCase newInstance(CoroutineDispatchers dispatchers,
      BaseConfig config) {
    return new CreatePaymentSheetUseCase(dispatchers, config);
  }
}
