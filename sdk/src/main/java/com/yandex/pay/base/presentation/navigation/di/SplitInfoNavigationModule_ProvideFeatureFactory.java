/*
 * Exposes SplitInfoNavigationModule's FeaturesGraph as a Factory. get hands off to the static
 * provideFeature, whose module call is followed by a null check before the graph is returned.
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
public final class SplitInfoNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final SplitInfoNavigationModule module;

  public SplitInfoNavigationModule_ProvideFeatureFactory(SplitInfoNavigationModule module) {
    // The module is kept for the factory's lifetime and used on every get.
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Each call goes to the module again, because no graph is cached.
    return provideFeature(module);
  }

  public static SplitInfoNavigationModule_ProvideFeatureFactory create(
      SplitInfoNavigationModule module) {
    return new SplitInfoNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(SplitInfoNavigationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
