/*
 * Dagger factory for VariantScreensProviderImpl. The type needs no dependencies, so the factory is
 * stateless and newInstance calls the no-argument constructor directly.
 */
package com.yandex.pay.token.presentation.properties;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VariantScreensProviderImpl_Factory implements Factory<VariantScreensProviderImpl> {
  @Override
  public VariantScreensProviderImpl get() {
    return newInstance();
  }

  public static VariantScreensProviderImpl_Factory create() {
    // Every create call returns the one factory held in InstanceHolder, which the JVM initializes
    // on first access. Each get still yields a fresh provider object.
    return InstanceHolder.INSTANCE;
  }

  public static VariantScreensProviderImpl newInstance() {
    return new VariantScreensProviderImpl();
  }

  private static final class InstanceHolder {
    private static final VariantScreensProviderImpl_Factory INSTANCE = new VariantScreensProviderImpl_Factory();
  }
}
