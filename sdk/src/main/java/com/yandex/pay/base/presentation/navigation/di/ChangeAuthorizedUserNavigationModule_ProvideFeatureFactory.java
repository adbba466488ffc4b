/*
 * Wraps ChangeAuthorizedUserNavigationModule so its FeaturesGraph can be obtained through Dagger's
 * Factory interface. get delegates to the static provideFeature, which calls the module and
 * rejects null before returning.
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
public final class ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final ChangeAuthorizedUserNavigationModule module;

  public ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory(
      ChangeAuthorizedUserNavigationModule module) {
    // The module is stored once here, and every later get call uses that same object.
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // Nothing is memoized, so each call asks the module for its graph again.
    return provideFeature(module);
  }

  public static ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory create(
      ChangeAuthorizedUserNavigationModule module) {
    return new ChangeAuthorizedUserNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(ChangeAuthorizedUserNavigationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get always receive a non-null graph.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
