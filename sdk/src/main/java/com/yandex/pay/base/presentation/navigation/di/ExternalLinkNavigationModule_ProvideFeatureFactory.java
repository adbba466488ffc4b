/*
 * Makes ExternalLinkNavigationModule's FeaturesGraph available as a Factory. get forwards to the
 * static provideFeature, which calls the module and null-checks the returned graph before passing
 * it back.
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
public final class ExternalLinkNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final ExternalLinkNavigationModule module;

  public ExternalLinkNavigationModule_ProvideFeatureFactory(ExternalLinkNavigationModule module) {
    // This module is the single source of graphs; every get goes back to it.
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Because no result is cached, each call re-runs the module method.
    return provideFeature(module);
  }

  public static ExternalLinkNavigationModule_ProvideFeatureFactory create(
      ExternalLinkNavigationModule module) {
    return new ExternalLinkNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(ExternalLinkNavigationModule instance) {
    // checkNotNullFromProvides stops a null graph by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
