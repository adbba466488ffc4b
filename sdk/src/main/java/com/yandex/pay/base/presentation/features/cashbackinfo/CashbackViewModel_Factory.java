/*
 * Builds CashbackViewModel instances from four injected dependencies plus a SavedStateHandle that
 * the caller supplies when asking for one. create stores the four Providers in a factory. get
 * pulls one value from each Provider and hands them, with the handle, to newInstance, which calls
 * the constructor in its parameter order. The handle is not injected, so it must come from whoever
 * requests the view model.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.cashback.GetCashbackLimitsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.DaggerGenerated;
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
public final class CashbackViewModel_Factory {
  // The factory stores Providers rather than values, so each get call asks them again. Whether
  // that yields a new or a shared object depends on each Provider's binding.
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public CashbackViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getCashbackLimitsUseCaseProvider = getCashbackLimitsUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  public static CashbackViewModel_Factory create(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetCashbackLimitsUseCase> getCashbackLimitsUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new CashbackViewModel_Factory(
        storeConfigProvider,
        routerProvider,
        getCashbackLimitsUseCaseProvider,
        metricaProvider);
  }

  // Static, so a view model can be built without a factory instance. The argument order must match
  // the CashbackViewModel constructor, with the handle second.
  public static CashbackViewModel newInstance(StoreConfig storeConfig,
      SavedStateHandle savedStateHandle, FullscreenRouter router,
      GetCashbackLimitsUseCase getCashbackLimitsUseCase, Metrica metrica) {
    return new CashbackViewModel(storeConfig, savedStateHandle, router, getCashbackLimitsUseCase, metrica);
  }

  public CashbackViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), savedStateHandle, routerProvider.get(), getCashbackLimitsUseCaseProvider.get(), metricaProvider.get());
  }
}
