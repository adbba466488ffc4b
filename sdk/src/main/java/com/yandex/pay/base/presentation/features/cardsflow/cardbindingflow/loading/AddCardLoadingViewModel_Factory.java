/*
 * Builds AddCardLoadingViewModel instances from three injected providers: a store configuration, a
 * use case for user details and a bottom-sheet router. The constructor and create only store the
 * providers, and nothing is resolved until get runs. get pulls one value from each provider and
 * hands them to newInstance. newInstance is static, so code that already holds the three
 * dependencies can build the view model without any providers.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading;

import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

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
public final class AddCardLoadingViewModel_Factory {
  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider;

  private final Provider<BottomSheetRouter> routerProvider;

  public AddCardLoadingViewModel_Factory(Provider<StoreConfig> storeConfigProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<BottomSheetRouter> routerProvider) {
    this.storeConfigProvider = storeConfigProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  public static AddCardLoadingViewModel_Factory create(
      Provider<StoreConfig> storeConfigProvider,
      Provider<GetUserDetailsUseCase> getUserDetailsUseCaseProvider,
      Provider<BottomSheetRouter> routerProvider) {
    return new AddCardLoadingViewModel_Factory(storeConfigProvider, getUserDetailsUseCaseProvider, routerProvider);
  }

  // Parameters follow the AddCardLoadingViewModel constructor order, so a change to that
  // constructor must be mirrored here and in get.
  public static AddCardLoadingViewModel newInstance(StoreConfig config,
      GetUserDetailsUseCase getUserDetailsUseCase, BottomSheetRouter router) {
    return new AddCardLoadingViewModel(config, getUserDetailsUseCase, router);
  }

  public AddCardLoadingViewModel get() {
    // Each call queries every provider again, left to right, starting with the config.
    return newInstance(storeConfigProvider.get(), getUserDetailsUseCaseProvider.get(), routerProvider.get());
  }
}
