/*
 * Supplies the FeaturesGraph of CardBindingContinuousNavigationModule through Dagger's Factory
 * interface. get and the static provideFeature share one path: the module's provideFeature call
 * followed by a null check.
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
public final class CardBindingContinuousNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final CardBindingContinuousNavigationModule module;

  public CardBindingContinuousNavigationModule_ProvideFeatureFactory(
      CardBindingContinuousNavigationModule module) {
    // The module stays fixed after construction, and every get uses this same instance.
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // No caching is done here, so repeated get calls each invoke the module.
    return provideFeature(module);
  }

  public static CardBindingContinuousNavigationModule_ProvideFeatureFactory create(
      CardBindingContinuousNavigationModule module) {
    return new CardBindingContinuousNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(CardBindingContinuousNavigationModule instance) {
    // Throws a NullPointerException if the module yields null, so any consumer of get receives a
    // non-null graph.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
