/*
 * Makes the FeaturesGraph from BottomSheetNavNavigationModule available as a Factory. Each get
 * goes through the static provideFeature, which calls the module and checks the result for null.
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
public final class BottomSheetNavNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final BottomSheetNavNavigationModule module;

  public BottomSheetNavNavigationModule_ProvideFeatureFactory(
      BottomSheetNavNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Each call re-runs the module method. Whether the graph returned is a shared instance depends
    // only on the module.
    return provideFeature(module);
  }

  public static BottomSheetNavNavigationModule_ProvideFeatureFactory create(
      BottomSheetNavNavigationModule module) {
    // Same as the constructor; it exists so that callers can build the factory with a static call.
    return new BottomSheetNavNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(BottomSheetNavNavigationModule instance) {
    // checkNotNullFromProvides fails fast with a NullPointerException when provideFeature returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
