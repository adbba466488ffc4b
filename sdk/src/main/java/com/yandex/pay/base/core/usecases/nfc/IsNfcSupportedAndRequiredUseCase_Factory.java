/*
 * Supplies IsNfcSupportedAndRequiredUseCase instances from four providers: dispatchers, the NFC
 * hardware contract, the NFC-experiment use case and metrics. The constructor stores the providers
 * unchanged. get() reads them and hands the values to newInstance, and create() is the static way
 * to build the factory. Nothing is resolved until get() runs, so building the factory needs no
 * live dependency.
 */
package com.yandex.pay.base.core.usecases.nfc;

import com.yandex.pay.base.core.contracts.INfcHardWareContract;
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds IsNfcSupportedAndRequiredUseCase from its constructor dependencies; a new one on every get().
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
public final class IsNfcSupportedAndRequiredUseCase_Factory implements Factory<IsNfcSupportedAndRequiredUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<INfcHardWareContract> nfcHardWareContractProvider;

  // This provider is asked on each get(), so whether the experiment use case is shared depends on
  // how the provider was built.
  private final Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider;

  private final Provider<Metrica> merticaProvider;

  public IsNfcSupportedAndRequiredUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<INfcHardWareContract> nfcHardWareContractProvider, Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider, Provider<Metrica> merticaProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.nfcHardWareContractProvider = nfcHardWareContractProvider;
    this.getNfcExperimentUseCaseProvider = getNfcExperimentUseCaseProvider;
    this.merticaProvider = merticaProvider;
  }

  @Override
  public IsNfcSupportedAndRequiredUseCase get() {
    // Reads all four providers in constructor order, then builds the use case; if any provider
    // throws, the build stops before newInstance runs.
    return newInstance(dispatchersProvider.get(), nfcHardWareContractProvider.get(), getNfcExperimentUseCaseProvider.get(), merticaProvider.get());
  }

  public static IsNfcSupportedAndRequiredUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<INfcHardWareContract> nfcHardWareContractProvider, Provider<GetNfcExperimentUseCase> getNfcExperimentUseCaseProvider, Provider<Metrica> merticaProvider) {
    return new IsNfcSupportedAndRequiredUseCase_Factory(dispatchersProvider, nfcHardWareContractProvider, getNfcExperimentUseCaseProvider, merticaProvider);
  }

  // Builds the use case from ready values without touching any provider.
  public static IsNfcSupportedAndRequiredUseCase newInstance(CoroutineDispatchers dispatchers, INfcHardWareContract nfcHardWareContract, GetNfcExperimentUseCase getNfcExperimentUseCase, Metrica mertica) {
    return new IsNfcSupportedAndRequiredUseCase(dispatchers, nfcHardWareContract, getNfcExperimentUseCase, mertica);
  }
}
