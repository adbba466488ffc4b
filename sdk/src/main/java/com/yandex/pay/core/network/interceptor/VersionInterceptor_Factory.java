/*
 * Supplies VersionInterceptor instances to Dagger, building a new one on each get() from a Context
 * taken from the stored provider at that moment.
 */
package com.yandex.pay.core.network.interceptor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionInterceptor_Factory implements Factory<VersionInterceptor> {
  private final Provider<Context> contextProvider;

  public VersionInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VersionInterceptor get() {
    return newInstance(contextProvider.get());
  }

  public static VersionInterceptor_Factory create(Provider<Context> contextProvider) {
    return new VersionInterceptor_Factory(contextProvider);
  }

  public static VersionInterceptor newInstance(Context context) {
    return new VersionInterceptor(context);
  }
}
