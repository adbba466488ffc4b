/*
 * Supplies GetNfcExperimentUseCase instances to the dependency graph. The factory stores one
 * provider per constructor argument. get() asks both providers for a value and passes the values
 * to newInstance. create() is the static entry that wraps the providers in a factory.
 */
package com.yandex.pay.base.core.usecases.experiments;

import com.yandex.pay.base.core.repositories.experiments.IExperimentsRepository;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds GetNfcExperimentUseCase from its constructor dependencies; a new one on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetNfcExperimentUseCase_Factory implements Factory<GetNfcExperimentUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<IExperimentsRepository> experimentsRepositoryProvider;

  public GetNfcExperimentUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<IExperimentsRepository> experimentsRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  @Override
  public GetNfcExperimentUseCase get() {
    // Providers are read in constructor-argument order, dispatchers first. They are asked again on
    // each call, so each provider's own scoping decides whether values are shared.
    return newInstance(dispatchersProvider.get(), experimentsRepositoryProvider.get());
  }

  public static GetNfcExperimentUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<IExperimentsRepository> experimentsRepositoryProvider) {
    return new GetNfcExperimentUseCase_Factory(dispatchersProvider, experimentsRepositoryProvider);
  }

  // Builds the use case directly from ready values, skipping the providers.
  public static GetNfcExperimentUseCase newInstance(CoroutineDispatchers dispatchers, IExperimentsRepository experimentsRepository) {
    return new GetNfcExperimentUseCase(dispatchers, experimentsRepository);
  }
}
