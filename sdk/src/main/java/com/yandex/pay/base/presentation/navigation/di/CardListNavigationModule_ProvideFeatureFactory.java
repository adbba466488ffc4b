/*
 * Turns CardListNavigationModule's provideFeature into a Factory of FeaturesGraph. get forwards to
 * the static provideFeature, which invokes the module and rejects a null result.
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
public final class CardListNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final CardListNavigationModule module;

  public CardListNavigationModule_ProvideFeatureFactory(CardListNavigationModule module) {
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Repeats the module call on every get, since nothing is stored between calls.
    return provideFeature(module);
  }

  public static CardListNavigationModule_ProvideFeatureFactory create(
      CardListNavigationModule module) {
    // Wraps the constructor and performs no module call at creation time.
    return new CardListNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(CardListNavigationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
