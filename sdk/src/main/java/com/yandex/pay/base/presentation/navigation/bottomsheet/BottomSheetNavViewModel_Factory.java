/*
 * Builds BottomSheetNavViewModel instances by combining four dependencies taken from injected
 * providers with a SavedStateHandle that the caller passes in on each call. The factory stores
 * only the providers, so no dependency is resolved until get runs. get then reads each provider
 * once and forwards the values through newInstance to the view model constructor.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomSheetNavViewModel_Factory {
  /**
   * Read once on every get call. Whether each read returns a new or a shared router depends on how
   * the provider is bound.
   */
  private final Provider<BottomSheetRouter> routerProvider;

  private final Provider<StoreConfig> storeConfigProvider;

  private final Provider<NavigatorHolder<BottomSheetNavigator>> navigatorHolderProvider;

  /**
   * Supplies the map from each FeaturesGraph subclass to its instance, which is passed to the view
   * model as its destinations.
   */
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider;

  /**
   * Keeps the providers without calling them, so building the factory triggers no dependency
   * creation.
   */
  public BottomSheetNavViewModel_Factory(Provider<BottomSheetRouter> routerProvider,
      Provider<StoreConfig> storeConfigProvider,
      Provider<NavigatorHolder<BottomSheetNavigator>> navigatorHolderProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider) {
    this.routerProvider = routerProvider;
    this.storeConfigProvider = storeConfigProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.destinationsProvider = destinationsProvider;
  }

  /**
   * Static wrapper around the constructor with the same argument order.
   */
  public static BottomSheetNavViewModel_Factory create(
      Provider<BottomSheetRouter> routerProvider, Provider<StoreConfig> storeConfigProvider,
      Provider<NavigatorHolder<BottomSheetNavigator>> navigatorHolderProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationsProvider) {
    return new BottomSheetNavViewModel_Factory(routerProvider, storeConfigProvider, navigatorHolderProvider, destinationsProvider);
  }

  /**
   * The SavedStateHandle sits third, between storeConfig and navigatorHolder, and get must pass
   * its values in exactly this order.
   */
  public static BottomSheetNavViewModel newInstance(BottomSheetRouter router,
      StoreConfig storeConfig, SavedStateHandle savedStateHandle,
      NavigatorHolder<BottomSheetNavigator> navigatorHolder,
      Map<Class<? extends FeaturesGraph>, FeaturesGraph> destinations) {
    return new BottomSheetNavViewModel(router, storeConfig, savedStateHandle, navigatorHolder, destinations);
  }

  /**
   * The handle is a parameter rather than a provider because it belongs to one view model. Each
   * call therefore builds a separate view model from fresh provider reads.
   */
  public BottomSheetNavViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(routerProvider.get(), storeConfigProvider.get(), savedStateHandle, navigatorHolderProvider.get(), destinationsProvider.get());
  }
}
