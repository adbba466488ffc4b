/*
 * Maps the concrete FullscreenRouterImpl to the FullscreenRouter type by delegating to
 * NavigationModule.provideFullscreenRouter, with the impl taken from implProvider on each get().
 */
package com.yandex.pay.token.di.activity;

import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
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
public final class NavigationModule_ProvideFullscreenRouterFactory implements Factory<FullscreenRouter> {
  /**
   * Shared module instance; if it were null, the instance method call in provideFullscreenRouter
   * would throw.
   */
  private final NavigationModule module;

  private final Provider<FullscreenRouterImpl> implProvider;

  public NavigationModule_ProvideFullscreenRouterFactory(NavigationModule module,
      Provider<FullscreenRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public FullscreenRouter get() {
    // No router is cached, and each call re-reads the impl provider.
    return provideFullscreenRouter(module, implProvider.get());
  }

  public static NavigationModule_ProvideFullscreenRouterFactory create(NavigationModule module,
      Provider<FullscreenRouterImpl> implProvider) {
    return new NavigationModule_ProvideFullscreenRouterFactory(module, implProvider);
  }

  public static FullscreenRouter provideFullscreenRouter(NavigationModule instance,
      FullscreenRouterImpl impl) {
    // The module result is checked for null, throwing NullPointerException instead of handing out
    // a null router.
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenRouter(impl));
  }
}
