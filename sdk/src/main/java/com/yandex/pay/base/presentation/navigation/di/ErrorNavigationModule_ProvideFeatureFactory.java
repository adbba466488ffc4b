/*
 * Delivers the FeaturesGraph of ErrorNavigationModule through Dagger's Factory interface. get
 * calls the static provideFeature, which queries the module and fails on a null result.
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
public final class ErrorNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final ErrorNavigationModule module;

  public ErrorNavigationModule_ProvideFeatureFactory(ErrorNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // The module is called again on every get, because no value is retained here.
    return provideFeature(module);
  }

  public static ErrorNavigationModule_ProvideFeatureFactory create(ErrorNavigationModule module) {
    // Builds a new factory around the module without invoking the module.
    return new ErrorNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(ErrorNavigationModule instance) {
    // If the module returns null, a NullPointerException is thrown here rather than null being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
