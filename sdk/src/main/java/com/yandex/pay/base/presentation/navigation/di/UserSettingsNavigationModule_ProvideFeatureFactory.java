/*
 * Provides UserSettingsNavigationModule's FeaturesGraph through Dagger's Factory interface. get
 * delegates to the static provideFeature, which calls the module and refuses a null result.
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
public final class UserSettingsNavigationModule_ProvideFeatureFactory implements Factory<FeaturesGraph> {
  private final UserSettingsNavigationModule module;

  public UserSettingsNavigationModule_ProvideFeatureFactory(UserSettingsNavigationModule module) {
    // Stored once; every get reads from this same module instance.
    this.module = module;
  }

  @Override
  public FeaturesGraph get() {
    // The module is called on each get, because this factory holds no result between calls.
    return provideFeature(module);
  }

  public static UserSettingsNavigationModule_ProvideFeatureFactory create(
      UserSettingsNavigationModule module) {
    return new UserSettingsNavigationModule_ProvideFeatureFactory(module);
  }

  public static FeaturesGraph provideFeature(UserSettingsNavigationModule instance) {
    // A null returned by provideFeature makes checkNotNullFromProvides throw a
    // NullPointerException, so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeature());
  }
}
