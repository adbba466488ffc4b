/*
 * Builds ButtonCashbackRepositoryImpl for Dagger from four providers: coroutine scopes, the auth
 * facade, the button-cashback use case and merchant data. The providers are stored at construction
 * and only queried when get() runs, so creating this factory builds none of the dependencies.
 * newInstance is where the resolved values meet the repository constructor, and both get() and
 * outside callers go through it.
 */
package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.base.core.usecases.network.cashback.GetButtonCashbackUseCase;
import com.yandex.pay.core.network.auth.repositories.IAuthFacade;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class ButtonCashbackRepositoryImpl_Factory implements Factory<ButtonCashbackRepositoryImpl> {
  /**
   * Held as a Provider rather than a value so each get() resolves the current binding; the other
   * three fields follow the same rule.
   */
  private final Provider<CoroutineScopes> coroutineScopesProvider;

  private final Provider<IAuthFacade> authFacadeProvider;

  private final Provider<GetButtonCashbackUseCase> getButtonCashbackUseCaseProvider;

  private final Provider<MerchantData> merchantDataProvider;

  public ButtonCashbackRepositoryImpl_Factory(
      Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetButtonCashbackUseCase> getButtonCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.getButtonCashbackUseCaseProvider = getButtonCashbackUseCaseProvider;
    this.merchantDataProvider = merchantDataProvider;
  }

  @Override
  public ButtonCashbackRepositoryImpl get() {
    // Calls each provider once, in constructor-argument order, then hands the four results to
    // newInstance; whether they are shared objects depends on the providers' own bindings.
    return newInstance(coroutineScopesProvider.get(), authFacadeProvider.get(), getButtonCashbackUseCaseProvider.get(), merchantDataProvider.get());
  }

  public static ButtonCashbackRepositoryImpl_Factory create(
      Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<IAuthFacade> authFacadeProvider,
      Provider<GetButtonCashbackUseCase> getButtonCashbackUseCaseProvider,
      Provider<MerchantData> merchantDataProvider) {
    return new ButtonCashbackRepositoryImpl_Factory(coroutineScopesProvider, authFacadeProvider, getButtonCashbackUseCaseProvider, merchantDataProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the repository without going through
   * providers.
   */
  public static ButtonCashbackRepositoryImpl newInstance(CoroutineScopes coroutineScopes,
      IAuthFacade authFacade, GetButtonCashbackUseCase getButtonCashbackUseCase,
      MerchantData merchantData) {
    return new ButtonCashbackRepositoryImpl(coroutineScopes, authFacade, getButtonCashbackUseCase, merchantData);
  }
}
