/*
 * Assembles GetTokenPaymentDetailsUseCase objects for Dagger from ten providers that cover
 * dispatchers, metrics, merchant and token inputs, three repositories and two network use cases.
 * The constructor and create() only store these providers. get() resolves all ten in a fixed order
 * and passes them to newInstance, which calls the use case constructor with the same order. No
 * instance is cached here, so each get() returns a new use case built from the providers' current
 * results.
 */
package com.yandex.pay.base.core.usecases.token;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.api.token.TokenData;
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import com.yandex.pay.base.core.repositories.order.RequiredFieldsRepository;
import com.yandex.pay.base.core.usecases.network.cashback.RequestTokenCashbackUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase;
import com.yandex.pay.base.presentation.features.cart.api.repository.CartInfoRepository;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.MerchantOrigin;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Neither annotation names a scope or qualifier, and this class keeps no single instance, so every
 * get() call goes through all ten providers again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetTokenPaymentDetailsUseCase_Factory implements Factory<GetTokenPaymentDetailsUseCase> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<Metrica> metricaProvider;

  /**
   * MerchantData, MerchantOrigin and TokenData are requested through providers like the other
   * dependencies, so their values are taken when get() runs, not when the factory is built.
   */
  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<MerchantOrigin> merchantOriginProvider;

  private final Provider<TokenData> tokenDataProvider;

  private final Provider<CashbackRepository> cashbackRepositoryProvider;

  private final Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider;

  private final Provider<ValidatePaymentSheetUseCase> validatePaymentSheetUseCaseProvider;

  private final Provider<RequestTokenCashbackUseCase> requestTokenCashbackUseCaseProvider;

  private final Provider<CartInfoRepository> cartInfoRepositoryProvider;

  /**
   * All ten provider types differ, so passing arguments in the wrong order here, in create() or in
   * newInstance fails to compile instead of wiring the wrong dependency.
   */
  public GetTokenPaymentDetailsUseCase_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<Metrica> metricaProvider, Provider<MerchantData> merchantDataProvider,
      Provider<MerchantOrigin> merchantOriginProvider, Provider<TokenData> tokenDataProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<ValidatePaymentSheetUseCase> validatePaymentSheetUseCaseProvider,
      Provider<RequestTokenCashbackUseCase> requestTokenCashbackUseCaseProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.metricaProvider = metricaProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.merchantOriginProvider = merchantOriginProvider;
    this.tokenDataProvider = tokenDataProvider;
    this.cashbackRepositoryProvider = cashbackRepositoryProvider;
    this.requiredFieldsRepositoryProvider = requiredFieldsRepositoryProvider;
    this.validatePaymentSheetUseCaseProvider = validatePaymentSheetUseCaseProvider;
    this.requestTokenCashbackUseCaseProvider = requestTokenCashbackUseCaseProvider;
    this.cartInfoRepositoryProvider = cartInfoRepositoryProvider;
  }

  @Override
  public GetTokenPaymentDetailsUseCase get() {
    // Java evaluates these arguments left to right, so dispatchers are resolved first and cart
    // info last. If the fifth provider (token data) throws, the first four have already been
    // resolved, the remaining five are never asked, and no use case is built.
    return newInstance(coroutineDispatchersProvider.get(), metricaProvider.get(), merchantDataProvider.get(), merchantOriginProvider.get(), tokenDataProvider.get(), cashbackRepositoryProvider.get(), requiredFieldsRepositoryProvider.get(), validatePaymentSheetUseCaseProvider.get(), requestTokenCashbackUseCaseProvider.get(), cartInfoRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, so callers can obtain the factory without calling its
   * constructor directly.
   */
  public static GetTokenPaymentDetailsUseCase_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<Metrica> metricaProvider, Provider<MerchantData> merchantDataProvider,
      Provider<MerchantOrigin> merchantOriginProvider, Provider<TokenData> tokenDataProvider,
      Provider<CashbackRepository> cashbackRepositoryProvider,
      Provider<RequiredFieldsRepository> requiredFieldsRepositoryProvider,
      Provider<ValidatePaymentSheetUseCase> validatePaymentSheetUseCaseProvider,
      Provider<RequestTokenCashbackUseCase> requestTokenCashbackUseCaseProvider,
      Provider<CartInfoRepository> cartInfoRepositoryProvider) {
    return new GetTokenPaymentDetailsUseCase_Factory(coroutineDispatchersProvider, metricaProvider, merchantDataProvider, merchantOriginProvider, tokenDataProvider, cashbackRepositoryProvider, requiredFieldsRepositoryProvider, validatePaymentSheetUseCaseProvider, requestTokenCashbackUseCaseProvider, cartInfoRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved objects and skips the providers entirely. get() is
   * a thin wrapper that resolves each provider once per call and delegates here.
   */
  public static GetTokenPaymentDetailsUseCase newInstance(CoroutineDispatchers coroutineDispatchers,
      Metrica metrica, MerchantData merchantData, MerchantOrigin merchantOrigin,
      TokenData tokenData, CashbackRepository cashbackRepository,
      RequiredFieldsRepository requiredFieldsRepository,
      ValidatePaymentSheetUseCase validatePaymentSheetUseCase,
      RequestTokenCashbackUseCase requestTokenCashbackUseCase,
      CartInfoRepository cartInfoRepository) {
    return new GetTokenPaymentDetailsUseCase(coroutineDispatchers, metrica, merchantData, merchantOrigin, tokenData, cashbackRepository, requiredFieldsRepository, validatePaymentSheetUseCase, requestTokenCashbackUseCase, cartInfoRepository);
  }
}
