/*
 * Dagger factory for SharedScreensSetupImpl, which has no dependencies, so the factory holds no
 * fields and newInstance just calls the no-argument constructor.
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
public final class SharedScreensSetupImpl_Factory implements Factory<SharedScreensSetupImpl> {
  @Override
  public SharedScreensSetupImpl get() {
    return newInstance();
  }

  public static SharedScreensSetupImpl_Factory create() {
    // Always returns the single shared factory from InstanceHolder, created lazily on first use.
    // get still builds a new SharedScreensSetupImpl on each call.
    return InstanceHolder.INSTANCE;
  }

  public static SharedScreensSetupImpl newInstance() {
    return new SharedScreensSetupImpl();
  }

  private static final class InstanceHolder {
    private static final SharedScreensSetupImpl_Factory INSTANCE = new SharedScreensSetupImpl_Factory();
  }
}
