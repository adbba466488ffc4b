/*
 * Supplies EnvironmentConverter objects through one shared factory instance. The converter has no
 * dependencies, so get() calls the no-argument constructor each time.
 */
package com.yandex.pay.token.data.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SdkScope")
@QualifierMetadata
@DaggerGenerated
public final class EnvironmentConverter_Factory implements Factory<EnvironmentConverter> {
  @Override
  public EnvironmentConverter get() {
    return newInstance();
  }

  public static EnvironmentConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvironmentConverter newInstance() {
    return new EnvironmentConverter();
  }

  /**
   * The JVM initializes this holder class only on first use, so create() returns the same lazily
   * made factory every time.
   */
  private static final class InstanceHolder {
    private static final EnvironmentConverter_Factory INSTANCE = new EnvironmentConverter_Factory();
  }
}
