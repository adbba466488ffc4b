/*
 * Supplies AwaitSettingsUseCase instances to Dagger from a provider of the settings state-flow use
 * case and a provider of coroutine dispatchers. get() resolves them in that order and passes both
 * to newInstance, the only place the constructor is called. Nothing is cached, so every get()
 * builds a new AwaitSettingsUseCase from whatever the two providers return at that moment.
 */
package com.yandex.pay.base.core.usecases.settings;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Neither metadata annotation names a scope or qualifier, and no code in this class keeps a single
 * shared instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AwaitSettingsUseCase_Factory implements Factory<AwaitSettingsUseCase> {
  private final Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public AwaitSettingsUseCase_Factory(
      Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.getSettingsStateFlowUseCaseProvider = getSettingsStateFlowUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AwaitSettingsUseCase get() {
    return newInstance(getSettingsStateFlowUseCaseProvider.get(), dispatchersProvider.get());
  }

  public static AwaitSettingsUseCase_Factory create(
      Provider<GetSettingsStateFlowUseCase> getSettingsStateFlowUseCaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new AwaitSettingsUseCase_Factory(getSettingsStateFlowUseCaseProvider, dispatchersProvider);
  }

  /**
   * Builds the use case straight from ready objects; get() only resolves the two providers and
   * delegates here.
   */
  public static AwaitSettingsUseCase newInstance(
      GetSettingsStateFlowUseCase getSettingsStateFlowUseCase, CoroutineDispatchers dispatchers) {
    return new AwaitSettingsUseCase(getSettingsStateFlowUseCase, dispatchers);
  }
}
