/*
 * Wraps BillingContactsNavigationModule as a Factory of FeaturesGraph. get delegates to the static
 * provideFeature, which calls the module and rejects a null result before returning it.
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
public final class BillingContactsNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final BillingContactsNavigationModule module;

  public BillingContactsNavigationModule_ProvideFeatureFactory(
      BillingContactsNavigationModule module) {
    // The module reference is kept for the factory's lifetime and used on every get.
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // The module is asked again on each call, because no value is stored here.
    return provideFeature(module);
  }

  public static BillingContactsNavigationModule_ProvideFeatureFactory create(
      BillingContactsNavigationModule module) {
    return new BillingContactsNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(BillingContactsNavigationModule instance) {
    // A null from the module is turned into a NullPointerException here, rather than being passed
    // on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
