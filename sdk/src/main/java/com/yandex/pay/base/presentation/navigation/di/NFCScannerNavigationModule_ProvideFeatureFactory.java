/*
 * Supplies the FeaturesGraph from NFCScannerNavigationModule through Dagger's Factory interface.
 * get routes to the static provideFeature, which invokes the module and throws if the result is
 * null.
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
public final class NFCScannerNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final NFCScannerNavigationModule module;

  public NFCScannerNavigationModule_ProvideFeatureFactory(NFCScannerNavigationModule module) {
    // Fixed at construction; all later get calls read from this module.
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // The module is asked for a graph on every call, since this factory keeps nothing between
    // calls.
    return provideFeature(module);
  }

  public static NFCScannerNavigationModule_ProvideFeatureFactory create(
      NFCScannerNavigationModule module) {
    return new NFCScannerNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(NFCScannerNavigationModule instance) {
    // A null return from the module becomes a NullPointerException here, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
