/*
 * Builds the BottomSheetRouterImpl through NavigationModule.provideBottomSheetRouterImpl, which
 * takes CoroutineScopes and a map from FeaturesGraph subclasses to FeaturesGraph instances. Both
 * inputs are read from their providers on each get() call, and then the module result is checked
 * for null. The router and navigator-holder factories in this package take a
 * Provider<BottomSheetRouterImpl>, which is the type this factory supplies.
 */
package com.yandex.pay.token.di.activity;

import com.yandex.pay.core.navigation.FeaturesGraph;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideBottomSheetRouterImplFactory implements Factory<BottomSheetRouterImpl> {
  private final NavigationModule module;

  private final Provider<CoroutineScopes> coroutineScopesProvider;

  /**
   * Map keyed by the Class of each FeaturesGraph subtype, passed to the module unchanged; an empty
   * map is passed through as it is.
   */
  private final Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider;

  public NavigationModule_ProvideBottomSheetRouterImplFactory(NavigationModule module,
      Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider) {
    this.module = module;
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.destinationProvider = destinationProvider;
  }

  @Override
  public BottomSheetRouterImpl get() {
    // The scopes are resolved before the destination map, matching the parameter order of the
    // module method.
    return provideBottomSheetRouterImpl(module, coroutineScopesProvider.get(), destinationProvider.get());
  }

  public static NavigationModule_ProvideBottomSheetRouterImplFactory create(
      NavigationModule module, Provider<CoroutineScopes> coroutineScopesProvider,
      Provider<Map<Class<? extends FeaturesGraph>, FeaturesGraph>> destinationProvider) {
    return new NavigationModule_ProvideBottomSheetRouterImplFactory(module, coroutineScopesProvider, destinationProvider);
  }

  public static BottomSheetRouterImpl provideBottomSheetRouterImpl(NavigationModule instance,
      CoroutineScopes coroutineScopes,
      Map<Class<? extends FeaturesGraph>, FeaturesGraph> destination) {
    // A NullPointerException is thrown here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetRouterImpl(coroutineScopes, destination));
  }
}
