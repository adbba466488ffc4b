/*
 * Exposes the navigator holder built by NavigationModule.provideBottomSheetNavigatorHolder,
 * feeding it the BottomSheetRouterImpl taken from the provider on each get(). The same module
 * object is stored here and reused for every call, while the router comes from whatever binding
 * backs implProvider.
 */
package com.yandex.pay.token.di.activity;

import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigator;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideBottomSheetNavigatorHolderFactory implements Factory<NavigatorHolder<BottomSheetNavigator>> {
  /**
   * Module instance whose provider methods are instance methods, so it must be non-null before
   * get() runs.
   */
  private final NavigationModule module;

  private final Provider<BottomSheetRouterImpl> implProvider;

  public NavigationModule_ProvideBottomSheetNavigatorHolderFactory(NavigationModule module,
      Provider<BottomSheetRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigatorHolder<BottomSheetNavigator> get() {
    return provideBottomSheetNavigatorHolder(module, implProvider.get());
  }

  public static NavigationModule_ProvideBottomSheetNavigatorHolderFactory create(
      NavigationModule module, Provider<BottomSheetRouterImpl> implProvider) {
    return new NavigationModule_ProvideBottomSheetNavigatorHolderFactory(module, implProvider);
  }

  public static NavigatorHolder<BottomSheetNavigator> provideBottomSheetNavigatorHolder(
      NavigationModule instance, BottomSheetRouterImpl impl) {
    // Throws NullPointerException if the module method returns null, so a missing holder fails
    // here rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetNavigatorHolder(impl));
  }
}
