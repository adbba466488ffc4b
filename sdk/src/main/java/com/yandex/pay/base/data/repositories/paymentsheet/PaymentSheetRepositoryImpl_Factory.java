/*
 * Builds PaymentSheetRepositoryImpl for Dagger from cart-flow payment data, the payment-sheet
 * creation use case and the in-memory sheet cache. get() resolves the use case and the cache
 * immediately but passes payment data as a Lazy, so CartFlowData is not requested until the
 * repository asks for it.
 */
package com.yandex.pay.base.data.repositories.paymentsheet;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.paymentsheet.CreatePaymentSheetUseCase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentSheetRepositoryImpl_Factory implements Factory<PaymentSheetRepositoryImpl> {
  /**
   * Never read directly in get(); it is wrapped by DoubleCheck.lazy there.
   */
  private final Provider<PaymentData.CartFlowData> paymentDataProvider;

  private final Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider;

  private final Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider;

  public PaymentSheetRepositoryImpl_Factory(
      Provider<PaymentData.CartFlowData> paymentDataProvider,
      Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider,
      Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider) {
    this.paymentDataProvider = paymentDataProvider;
    this.createPaymentSheetUseCaseProvider = createPaymentSheetUseCaseProvider;
    this.paymentSheetMemoryCacheProvider = paymentSheetMemoryCacheProvider;
  }

  @Override
  public PaymentSheetRepositoryImpl get() {
    // DoubleCheck.lazy memoizes: the first Lazy.get() calls paymentDataProvider once, and later
    // calls return the same object, so each repository sees one CartFlowData even if the provider
    // would return new ones. The other two providers are called once per get().
    return newInstance(DoubleCheck.lazy(paymentDataProvider), createPaymentSheetUseCaseProvider.get(), paymentSheetMemoryCacheProvider.get());
  }

  public static PaymentSheetRepositoryImpl_Factory create(
      Provider<PaymentData.CartFlowData> paymentDataProvider,
      Provider<CreatePaymentSheetUseCase> createPaymentSheetUseCaseProvider,
      Provider<PaymentSheetMemoryCache> paymentSheetMemoryCacheProvider) {
    return new PaymentSheetRepositoryImpl_Factory(paymentDataProvider, createPaymentSheetUseCaseProvider, paymentSheetMemoryCacheProvider);
  }

  /**
   * Takes a Lazy for payment data, so callers outside Dagger must also defer that value.
   */
  public static PaymentSheetRepositoryImpl newInstance(
      Lazy<PaymentData.CartFlowData> paymentData,
      CreatePaymentSheetUseCase createPaymentSheetUseCase,
      PaymentSheetMemoryCache paymentSheetMemoryCache) {
    return new PaymentSheetRepositoryImpl(paymentData, createPaymentSheetUseCase, paymentSheetMemoryCache);
  }
}
