/*
 * Supplies BackendGetRenderDetailsUseCase instances to Dagger's Factory from five providers: the
 * coroutine dispatchers, the YPayApi client and the cart, order-details and currency converters.
 * The providers are stored at construction and resolved only when get() runs. get() forwards the
 * values to newInstance, which passes them on to the use-case constructor.
 */
package com.yandex.pay.base.network.usecases.render;

import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.base.network.converters.OrderDetailsConverter;
import com.yandex.pay.base.network.converters.PaymentCartConverter;
import com.yandex.pay.core.network.api.pay.YPayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope or qualifier values, nothing caches the result, so every get() builds a new use
 * case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackendGetRenderDetailsUseCase_Factory implements Factory<BackendGetRenderDetailsUseCase> {
  /**
   * The field order follows the use-case constructor's parameters, so get() can pass the resolved
   * values by position.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<YPayApi> apiProvider;

  private final Provider<PaymentCartConverter> paymentCartConverterProvider;

  private final Provider<OrderDetailsConverter> orderDetailsConverterProvider;

  private final Provider<CurrencyCodeConverter> currencyCodeConverterProvider;

  public BackendGetRenderDetailsUseCase_Factory(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<PaymentCartConverter> paymentCartConverterProvider,
      Provider<OrderDetailsConverter> orderDetailsConverterProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.paymentCartConverterProvider = paymentCartConverterProvider;
    this.orderDetailsConverterProvider = orderDetailsConverterProvider;
    this.currencyCodeConverterProvider = currencyCodeConverterProvider;
  }

  /**
   * Calls each of the five providers once, left to right, and if any of them throws, no use case
   * is created.
   */
  @Override
  public BackendGetRenderDetailsUseCase get() {
    return newInstance(dispatchersProvider.get(), apiProvider.get(), paymentCartConverterProvider.get(), orderDetailsConverterProvider.get(), currencyCodeConverterProvider.get());
  }

  public static BackendGetRenderDetailsUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<YPayApi> apiProvider,
      Provider<PaymentCartConverter> paymentCartConverterProvider,
      Provider<OrderDetailsConverter> orderDetailsConverterProvider,
      Provider<CurrencyCodeConverter> currencyCodeConverterProvider) {
    return new BackendGetRenderDetailsUseCase_Factory(dispatchersProvider, apiProvider, paymentCartConverterProvider, orderDetailsConverterProvider, currencyCodeConverterProvider);
  }

  /**
   * Direct construction path that takes resolved values instead of providers, shared with get().
   */
  public static BackendGetRenderDetailsUseCase newInstance(CoroutineDispatchers dispatchers,
      YPayApi api, PaymentCartConverter paymentCartConverter,
      OrderDetailsConverter orderDetailsConverter, CurrencyCodeConverter currencyCodeConverter) {
    return new BackendGetRenderDetailsUseCase(dispatchers, api, paymentCartConverter, orderDetailsConverter, currencyCodeConverter);
  }
}
