/*
 * Supplies BaseButtonStoreHost instances to Dagger. It holds one Provider per constructor
 * dependency, and on each get() it pulls a value from every provider and passes them through
 * newInstance to the constructor. create builds the factory from the providers, and newInstance is
 * the single place that calls the constructor. Both take arguments in the same fixed order:
 * coroutine scope, store config, metrics, cashback, default card, user avatar.
 */
package com.yandex.pay.base.presentation.ypaybutton;

import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.cashback.ButtonCashbackUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserAvatarUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope name is recorded here only as metadata; get() keeps no cached instance and builds a
 * new host every time it runs.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.ButtonScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseButtonStoreHost_Factory implements Factory<BaseButtonStoreHost> {
  // Provider of the coroutine scope that becomes the host's first constructor argument; get()
  // reads it before the other five providers.
  private final Provider<CoroutineScope> buttonScopeProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<Metrica> metricaProvider;

  private final Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider;

  private final Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider;

  private final Provider<GetUserAvatarUseCase> getUserAvatarUseCaseProvider;

  public BaseButtonStoreHost_Factory(Provider<CoroutineScope> buttonScopeProvider,
      Provider<StoreConfig> storeConfigProvider, Provider<Metrica> metricaProvider,
      Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetUserAvatarUseCase> getUserAvatarUseCaseProvider) {
    this.buttonScopeProvider = buttonScopeProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.metricaProvider = metricaProvider;
    this.buttonCashbackUseCaseProvider = buttonCashbackUseCaseProvider;
    this.getDefaultCardUseCaseProvider = getDefaultCardUseCaseProvider;
    this.getUserAvatarUseCaseProvider = getUserAvatarUseCaseProvider;
  }

  @Override
  public BaseButtonStoreHost get() {
    // Providers are queried left to right in constructor order; if any of them throws, no host is
    // built and the exception reaches the caller.
    return newInstance(buttonScopeProvider.get(), storeConfigProvider.get(), metricaProvider.get(), buttonCashbackUseCaseProvider.get(), getDefaultCardUseCaseProvider.get(), getUserAvatarUseCaseProvider.get());
  }

  public static BaseButtonStoreHost_Factory create(
      Provider<CoroutineScope> buttonScopeProvider, Provider<StoreConfig> storeConfigProvider,
      Provider<Metrica> metricaProvider, Provider<ButtonCashbackUseCase> buttonCashbackUseCaseProvider,
      Provider<GetDefaultCardUseCase> getDefaultCardUseCaseProvider,
      Provider<GetUserAvatarUseCase> getUserAvatarUseCaseProvider) {
    return new BaseButtonStoreHost_Factory(buttonScopeProvider, storeConfigProvider, metricaProvider, buttonCashbackUseCaseProvider, getDefaultCardUseCaseProvider, getUserAvatarUseCaseProvider);
  }

  // Static, so a host can be built from ready instances without any providers; get() also goes
  // through it, which keeps construction in one place.
  public static BaseButtonStoreHost newInstance(CoroutineScope buttonScope, StoreConfig storeConfig,
      Metrica metrica, ButtonCashbackUseCase buttonCashbackUseCase,
      GetDefaultCardUseCase getDefaultCardUseCase, GetUserAvatarUseCase getUserAvatarUseCase) {
    return new BaseButtonStoreHost(buttonScope, storeConfig, metrica, buttonCashbackUseCase, getDefaultCardUseCase, getUserAvatarUseCase);
  }
}
