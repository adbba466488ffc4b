/*
 * Builds BillingContactListViewModel instances from five injected providers plus a
 * SavedStateHandle passed in on each call. get resolves each provider once, left to right, and
 * hands the results to newInstance along with the handle. Unlike the auth factory, the handle goes
 * second, after the store config, to match this view model's constructor.
 * BillingContactListViewModel_Factory_Impl exposes get through the
 * BillingContactListViewModel.Factory interface.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingContactListViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<FullscreenRouter> routerProvider;

  private final Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider;

  private final Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider;

  private final Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider;

  public BillingContactListViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<FullscreenRouter> routerProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider,
      Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider,
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
    this.isBillingContactMutableUseCaseProvider = isBillingContactMutableUseCaseProvider;
    this.selectBillingContactUseCaseProvider = selectBillingContactUseCaseProvider;
  }

  // Only stores the providers. Nothing is resolved until get runs, so a dependency that cannot be
  // built fails at that point rather than here.
  public static BillingContactListViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider, Provider<FullscreenRouter> routerProvider,
      Provider<GetBillingContactsFlowUseCase> getBillingContactsFlowUseCaseProvider,
      Provider<IsBillingContactMutableUseCase> isBillingContactMutableUseCaseProvider,
      Provider<SelectBillingContactUseCase> selectBillingContactUseCaseProvider) {
    return new BillingContactListViewModel_Factory(storeConfigProvider, routerProvider, getBillingContactsFlowUseCaseProvider, isBillingContactMutableUseCaseProvider, selectBillingContactUseCaseProvider);
  }

  // The order is store config, saved-state handle, router, then the three use cases. Reordering
  // the parameters without changing the constructor call would pass the wrong values or fail to
  // compile.
  public static BillingContactListViewModel newInstance(StoreConfig storeConfig,
      SavedStateHandle savedStateHandle, FullscreenRouter router,
      GetBillingContactsFlowUseCase getBillingContactsFlowUseCase,
      IsBillingContactMutableUseCase isBillingContactMutableUseCase,
      SelectBillingContactUseCase selectBillingContactUseCase) {
    return new BillingContactListViewModel(storeConfig, savedStateHandle, router, getBillingContactsFlowUseCase, isBillingContactMutableUseCase, selectBillingContactUseCase);
  }

  // For example, two calls with different handles produce two separate view models, and each call
  // asks all five providers again. If a provider throws, nothing is constructed.
  public BillingContactListViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(storeConfigProvider.get(), savedStateHandle, routerProvider.get(), getBillingContactsFlowUseCaseProvider.get(), isBillingContactMutableUseCaseProvider.get(), selectBillingContactUseCaseProvider.get());
  }
}
