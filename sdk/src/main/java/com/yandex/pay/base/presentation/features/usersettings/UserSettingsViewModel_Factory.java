/*
 * Builds UserSettingsViewModel objects from five dependencies: a fullscreen router, a store
 * config, a required-fields use case, a selected-billing-contact use case and Metrica. The factory
 * stores one Provider per dependency and queries none of them until get() runs. Each get() call
 * then resolves all five providers, left to right in constructor-parameter order, and passes the
 * values to newInstance, which constructs the view model with `new`. Every get() therefore yields
 * a separate view model, while the stored providers serve all calls.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import com.yandex.pay.base.core.usecases.contacts.billing.GetSelectedBillingContactFlowUseCase;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase;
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
public final class UserSettingsViewModel_Factory {
  // None of the five provider fields is read outside get(); a provider that fails surfaces only
  // when a view model is requested.
  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider;

  private final Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider;

  private final Provider<Metrica> metricaProvider;

  public UserSettingsViewModel_Factory(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider,
      Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.getRequiredFieldsFlowUseCaseProvider = getRequiredFieldsFlowUseCaseProvider;
    this.getSelectedBillingContactFlowUseCaseProvider = getSelectedBillingContactFlowUseCaseProvider;
    this.metricaProvider = metricaProvider;
  }

  // Equivalent to the constructor; the parameter order matches both the fields and the positional
  // arguments that get() later passes to newInstance.
  public static UserSettingsViewModel_Factory create(Provider<FullscreenRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetRequiredFieldsFlowUseCase> getRequiredFieldsFlowUseCaseProvider,
      Provider<GetSelectedBillingContactFlowUseCase> getSelectedBillingContactFlowUseCaseProvider,
      Provider<Metrica> metricaProvider) {
    return new UserSettingsViewModel_Factory(routerProvider, storeConfigProvider, getRequiredFieldsFlowUseCaseProvider, getSelectedBillingContactFlowUseCaseProvider, metricaProvider);
  }

  // Takes already-resolved values, so a caller can build the view model without the providers;
  // each call creates a new object.
  public static UserSettingsViewModel newInstance(FullscreenRouter router, StoreConfig storeConfig,
      GetRequiredFieldsFlowUseCase getRequiredFieldsFlowUseCase,
      GetSelectedBillingContactFlowUseCase getSelectedBillingContactFlowUseCase, Metrica metrica) {
    return new UserSettingsViewModel(router, storeConfig, getRequiredFieldsFlowUseCase, getSelectedBillingContactFlowUseCase, metrica);
  }

  // Each call queries all five providers anew and builds one view model.
  public UserSettingsViewModel get() {
    return newInstance(routerProvider.get(), storeConfigProvider.get(), getRequiredFieldsFlowUseCaseProvider.get(), getSelectedBillingContactFlowUseCaseProvider.get(), metricaProvider.get());
  }
}
