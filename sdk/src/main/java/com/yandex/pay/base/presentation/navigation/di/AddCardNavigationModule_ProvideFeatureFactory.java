/*
 * Exposes the FeaturesGraph from AddCardNavigationModule through Dagger's Factory interface. Both
 * get and the static provideFeature end in the module's own provideFeature call, with a null check
 * applied to its result.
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
public final class AddCardNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final AddCardNavigationModule module;

  public AddCardNavigationModule_ProvideFeatureFactory(AddCardNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Nothing is cached here, so every get calls the module again.
    return provideFeature(module);
  }

  public static AddCardNavigationModule_ProvideFeatureFactory create(
      AddCardNavigationModule module) {
    return new AddCardNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(AddCardNavigationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
