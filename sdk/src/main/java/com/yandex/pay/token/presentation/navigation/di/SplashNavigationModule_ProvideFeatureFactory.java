/*
 * Dagger factory that yields the FeaturesGraph produced by SplashNavigationModule.provideFeature.
 * get forwards the stored module to the static provideFeature on every call, so each request
 * reaches the module again instead of reusing an earlier result.
 */
package com.yandex.pay.token.presentation.navigation.di;

import com.yandex.pay.core.navigation.FeaturesGraph;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final SplashNavigationModule module;

  public SplashNavigationModule_ProvideFeatureFactory(SplashNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    return provideFeature(module);
  }

  public static SplashNavigationModule_ProvideFeatureFactory create(SplashNavigationModule module) {
    return new SplashNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(SplashNavigationModule instance) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // graph given to dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
