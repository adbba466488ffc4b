/*
 * Supplies GetCurrentRequiredFieldsUseCase instances, wiring in dispatchers and the use case that
 * provides the required-fields flow. The factory keeps one provider per constructor argument.
 * get() resolves both and passes them to newInstance, and create() wraps the providers in a new
 * factory.
 */
package com.yandex.pay.base.core.usecases.order;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds GetCurrentRequiredFieldsUseCase from its constructor dependencies; a new one on every get().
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
public final class GetCurrentRequiredFieldsUseCase_Factory implements Factory<GetCurrentRequiredFieldsUseCase> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  // Resolved on every get(), so the flow use case comes from its own provider each time rather
  // than being held here.
  private final Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

  // Stores the providers without calling them; no dependency is resolved until get().
  public GetCurrentRequiredFieldsUseCase_Factory(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.getRequiredFieldsFlowUseCaseProvider = getRequiredFieldsFlowUseCaseProvider;
  }

  @Override
  public GetCurrentRequiredFieldsUseCase get() {
    return newInstance(dispatchersProvider.get(), getRequiredFieldsFlowUseCaseProvider.get());
  }

  public static GetCurrentRequiredFieldsUseCase_Factory create(Provider<CoroutineDispatchers> dispatchersProvider, Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider) {
    return new GetCurrentRequiredFieldsUseCase_Factory(dispatchersProvider, getRequiredFieldsFlowUseCaseProvider);
  }

  // A direct constructor path; callers that already hold the dependencies can bypass the
  // providers.
  public static GetCurrentRequiredFieldsUseCase newInstance(CoroutineDispatchers dispatchers, GetRequiredFieldsFlowUseCase getRequiredFieldsFlowUseCase) {
    return new GetCurrentRequiredFieldsUseCase(dispatchers, getRequiredFieldsFlowUseCase);
  }
}
