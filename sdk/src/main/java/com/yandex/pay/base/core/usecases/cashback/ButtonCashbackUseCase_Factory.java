/*
 * Builds ButtonCashbackUseCase for Dagger injection from two providers, one for the coroutine
 * dispatchers and one for the button cashback repository. create wraps the providers in a factory.
 * get pulls one value from each provider and hands both to newInstance, which calls the
 * constructor directly.
 */
package com.yandex.pay.base.core.usecases.cashback;

import com.yandex.pay.base.core.repositories.cashback.IButtonCashbackRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation records the ButtonScope name for the component. The factory itself keeps no
 * instance, so each get call constructs a new ButtonCashbackUseCase.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.yandex.pay.core.di.scopes.ButtonScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ButtonCashbackUseCase_Factory implements Factory<ButtonCashbackUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<IButtonCashbackRepository> buttonCashbackRepositoryProvider;

  public ButtonCashbackUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<IButtonCashbackRepository> buttonCashbackRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.buttonCashbackRepositoryProvider = buttonCashbackRepositoryProvider;
  }

  @Override
  public ButtonCashbackUseCase get() {
    // The providers are read in argument order, dispatchers first, on every call. A provider that
    // throws makes get throw before anything is constructed.
    return newInstance(dispatchersProvider.get(), buttonCashbackRepositoryProvider.get());
  }

  public static ButtonCashbackUseCase_Factory create(
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<IButtonCashbackRepository> buttonCashbackRepositoryProvider) {
    return new ButtonCashbackUseCase_Factory(dispatchersProvider, buttonCashbackRepositoryProvider);
  }

  public static ButtonCashbackUseCase newInstance(CoroutineDispatchers dispatchers,
      IButtonCashbackRepository buttonCashbackRepository) {
    return new ButtonCashbackUseCase(dispatchers, buttonCashbackRepository);
  }
}
