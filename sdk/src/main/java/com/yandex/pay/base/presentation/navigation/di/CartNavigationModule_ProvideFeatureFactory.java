/*
 * Exposes CartNavigationModule's FeaturesGraph through Dagger's Factory interface. get routes
 * through the static provideFeature, which calls the module and applies a null check.
 */
package com.yandex.pay.base.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final CartNavigationModule module;

  public CartNavigationModule_ProvideFeatureFactory(CartNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Every get reaches the module anew, because this factory holds no cached graph.
    return provideFeature(module);
  }

  public static CartNavigationModule_ProvideFeatureFactory create(CartNavigationModule module) {
    return new CartNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(CartNavigationModule instance) {
    // Returns the module's graph unchanged, or throws a NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
