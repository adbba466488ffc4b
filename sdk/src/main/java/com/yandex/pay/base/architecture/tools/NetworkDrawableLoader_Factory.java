/*
 * Builds NetworkDrawableLoader objects for Dagger from a Context provider and a
 * CoroutineDispatchers provider. The graph calls create once with both providers and then calls
 * get whenever a loader is needed.
 */
package com.yandex.pay.base.architecture.tools;

import android.content.Context;

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger reads the ApplicationContext qualifier recorded here when it matches bindings. This class
 * never checks it and passes on whatever Context the provider returns.
 */
@ScopeMetadata
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkDrawableLoader_Factory implements Factory<NetworkDrawableLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public NetworkDrawableLoader_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NetworkDrawableLoader get() {
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static NetworkDrawableLoader_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new NetworkDrawableLoader_Factory(contextProvider, dispatchersProvider);
  }

  // Takes already resolved objects, so a loader can be built without any providers.
  public static NetworkDrawableLoader newInstance(Context context,
      CoroutineDispatchers dispatchers) {
    return new NetworkDrawableLoader(context, dispatchers);
  }
}
