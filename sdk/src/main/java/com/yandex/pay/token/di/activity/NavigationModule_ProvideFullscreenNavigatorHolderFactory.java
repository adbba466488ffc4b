/*
 * Yields NavigatorHolder<FullscreenNavigator> by calling
 * NavigationModule.provideFullscreenNavigatorHolder with the FullscreenRouterImpl read from
 * implProvider on every get(). The module reference is fixed at construction and shared by all
 * calls.
 */
package com.yandex.pay.token.di.activity;

import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenNavigator;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class NavigationModule_ProvideFullscreenNavigatorHolderFactory implements Factory<NavigatorHolder<FullscreenNavigator>> {
  private final NavigationModule module;

  /**
   * Typed as the concrete FullscreenRouterImpl, the same type the router-impl factory in this
   * package supplies, so the holder and the router can be backed by one provider.
   */
  private final Provider<FullscreenRouterImpl> implProvider;

  public NavigationModule_ProvideFullscreenNavigatorHolderFactory(NavigationModule module,
      Provider<FullscreenRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigatorHolder<FullscreenNavigator> get() {
    return provideFullscreenNavigatorHolder(module, implProvider.get());
  }

  public static NavigationModule_ProvideFullscreenNavigatorHolderFactory create(
      NavigationModule module, Provider<FullscreenRouterImpl> implProvider) {
    return new NavigationModule_ProvideFullscreenNavigatorHolderFactory(module, implProvider);
  }

  public static NavigatorHolder<FullscreenNavigator> provideFullscreenNavigatorHolder(
      NavigationModule instance, FullscreenRouterImpl impl) {
    // A null from the module method becomes a NullPointerException here rather than a null holder
    // in the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenNavigatorHolder(impl));
  }
}
