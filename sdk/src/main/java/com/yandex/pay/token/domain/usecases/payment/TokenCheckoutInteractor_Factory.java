/*
 * Builds TokenCheckoutInteractor from eight dependencies: dispatchers, merchant data and origin,
 * token data, use cases for the default card, the checkout and the selected billing contact, and a
 * token result repository. get() resolves every provider in the constructor's parameter order and
 * passes the values to newInstance, which invokes the constructor. Its recorded scope is the
 * fragment scope, while the MerchantData and MerchantOrigin bindings shown in this package carry
 * the session scope.
 */
package com.yandex.pay.token.domain.usecases.payment;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.api.token.TokenData;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentSelectedBillingContactUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase;
import com.yandex.pay.core.network.models.session.MerchantOrigin;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The fragment scope is applied by the component that wraps this factory; the class itself returns
 * a new interactor on each get().
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenCheckoutInteractor_Factory implements Factory<TokenCheckoutInteractor> {
  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<MerchantData> merchantDataProvider;

  // MerchantOrigin's binding is nullable in SessionModule_Companion_ProvideMerchantOriginFactory,
  // so this provider may yield null and the interactor receives it unchanged.
  private final Provider<MerchantOrigin> merchantOriginProvider;

  private final Provider<TokenData> tokenDataProvider;

  // Providers are held rather than values, so use cases are not created until get() runs.
  private final Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider;

  // Resolved last in get(), after the three use-case providers.
  private final Provider<ITokenResultRepository> resultRepositoryProvider;

  public TokenCheckoutInteractor_Factory(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<MerchantOrigin> merchantOriginProvider,
      Provider<TokenData> tokenDataProvider,
      Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider,
      Provider<ITokenResultRepository> resultRepositoryProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.merchantOriginProvider = merchantOriginProvider;
    this.tokenDataProvider = tokenDataProvider;
    this.getCurrentDefaultCardUseCaseProvider = getCurrentDefaultCardUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.getCurrentSelectedBillingContactUseCaseProvider = getCurrentSelectedBillingContactUseCaseProvider;
    this.resultRepositoryProvider = resultRepositoryProvider;
  }

  @Override
  public TokenCheckoutInteractor get() {
    // Java evaluates arguments left to right, so providers are resolved in constructor order. A
    // lazily created dependency is instantiated in that order. If one throws, for example a null
    // from a null-checked module provider, the providers after it are never asked.
    return newInstance(coroutineDispatchersProvider.get(), merchantDataProvider.get(), merchantOriginProvider.get(), tokenDataProvider.get(), getCurrentDefaultCardUseCaseProvider.get(), checkoutUseCaseProvider.get(), getCurrentSelectedBillingContactUseCaseProvider.get(), resultRepositoryProvider.get());
  }

  public static TokenCheckoutInteractor_Factory create(
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<MerchantData> merchantDataProvider,
      Provider<MerchantOrigin> merchantOriginProvider,
      Provider<TokenData> tokenDataProvider,
      Provider<GetCurrentDefaultCardUseCase> getCurrentDefaultCardUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<GetCurrentSelectedBillingContactUseCase> getCurrentSelectedBillingContactUseCaseProvider,
      Provider<ITokenResultRepository> resultRepositoryProvider) {
    // create() only stores the eight providers. Nothing is resolved until get() runs, so building
    // the factory never touches the dependencies.
    return new TokenCheckoutInteractor_Factory(coroutineDispatchersProvider, merchantDataProvider, merchantOriginProvider, tokenDataProvider, getCurrentDefaultCardUseCaseProvider, checkoutUseCaseProvider, getCurrentSelectedBillingContactUseCaseProvider, resultRepositoryProvider);
  }

  // Static so a caller can build the interactor from ready values without any providers.
  public static TokenCheckoutInteractor newInstance(CoroutineDispatchers coroutineDispatchers,
      MerchantData merchantData, MerchantOrigin merchantOrigin, TokenData tokenData,
      GetCurrentDefaultCardUseCase getCurrentDefaultCardUseCase, CheckoutUseCase checkoutUseCase,
      GetCurrentSelectedBillingContactUseCase getCurrentSelectedBillingContactUseCase,
      ITokenResultRepository resultRepository) {
    // Values go straight to the constructor in its parameter order with no null checks, so a null
    // MerchantOrigin reaches the interactor as is.
    return new TokenCheckoutInteractor(coroutineDispatchers, merchantData, merchantOrigin, tokenData, getCurrentDefaultCardUseCase, checkoutUseCase, getCurrentSelectedBillingContactUseCase, resultRepository);
  }
}
