/*
 * Supplies the BottomSheetRouter binding by passing the BottomSheetRouterImpl from implProvider to
 * NavigationModule.provideBottomSheetRouter. Consumers depend on the router type, while the module
 * decides how the impl maps to it.
 */
package com.yandex.pay.token.di.activity;

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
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
public final class NavigationModule_ProvideBottomSheetRouterFactory implements Factory<BottomSheetRouter> {
  private final NavigationModule module;

  private final Provider<BottomSheetRouterImpl> implProvider;

  public NavigationModule_ProvideBottomSheetRouterFactory(NavigationModule module,
      Provider<BottomSheetRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public BottomSheetRouter get() {
    // The impl is fetched anew from its provider on each call, so whether callers share one router
    // depends on that provider.
    return provideBottomSheetRouter(module, implProvider.get());
  }

  public static NavigationModule_ProvideBottomSheetRouterFactory create(NavigationModule module,
      Provider<BottomSheetRouterImpl> implProvider) {
    return new NavigationModule_ProvideBottomSheetRouterFactory(module, implProvider);
  }

  public static BottomSheetRouter provideBottomSheetRouter(NavigationModule instance,
      BottomSheetRouterImpl impl) {
    // A null return from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetRouter(impl));
  }
}
