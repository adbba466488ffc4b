/*
 * Presents CardBindingReturnNavigationModule's FeaturesGraph as a Factory. The instance method get
 * hands off to the static provideFeature, which calls the module and null-checks what it returns.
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
public final class CardBindingReturnNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final CardBindingReturnNavigationModule module;

  public CardBindingReturnNavigationModule_ProvideFeatureFactory(
      CardBindingReturnNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Calls through to the module on every invocation, because this factory keeps no result.
    return provideFeature(module);
  }

  public static CardBindingReturnNavigationModule_ProvideFeatureFactory create(
      CardBindingReturnNavigationModule module) {
    // Only builds a new factory around the given module; the module method is not called here.
    return new CardBindingReturnNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(CardBindingReturnNavigationModule instance) {
    // A null returned by the module raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
