/*
 * Builds the base dependency component from an Android Context, wiring coroutine dispatchers,
 * coroutine scopes, a store configuration and a metrics reporter. The factory checks the context
 * and creates a component whose initialize step chains providers: scopes are built from
 * dispatchers, and the store configuration from both. Each object the getters build comes through
 * a DoubleCheck wrapper. After the first call, the same cached instance is returned for the life
 * of that component, while separate components hold separate instances.
 */
package com.yandex.pay.base.di;

import android.content.Context;

import com.yandex.metrica.IReporter;
import com.yandex.pay.base.metrica.di.BaseMetricaModule_Companion_ProvidesReporterFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig_Factory;
import com.yandex.pay.core.mvi.components.StoreConfig;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.CoroutineScopes;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers_Factory;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerBaseComponent {
  private DaggerBaseComponent() {
  }

  public static BaseComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BaseComponent.Factory {
    @Override
    public BaseComponent create(Context context) {
      // A null context fails here with a NullPointerException before any wiring happens.
      Preconditions.checkNotNull(context);
      return new BaseComponentImpl(context);
    }
  }

  private static final class BaseComponentImpl implements BaseComponent {
    private final BaseComponentImpl baseComponentImpl = this;

    private final Context context;

    private Provider<DefaultStoreConfig> defaultStoreConfigProvider;

    private Provider<CoroutineScopes> coroutineScopesProvider;

    private Provider<DefaultCoroutineScopes> defaultCoroutineScopesProvider;

    private Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    private Provider<StoreConfig> storeConfigProvider;

    private Provider<Context> contextProvider;

    private Provider<IReporter> providesReporterProvider;

    private BaseComponentImpl(Context contextParam) {
      this.context = contextParam;
      initialize(contextParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam) {
      // Order matters here. Each factory captures the providers passed to it, so dispatchers must
      // be assigned before the scopes factory, and both before the store config factory.
      this.coroutineDispatchersProvider = DoubleCheck.provider((Provider) DefaultCoroutineDispatchers_Factory.create());
      // This provider is unscoped. The DoubleCheck wrapper on the next line is what makes the
      // scopes a single shared instance.
      this.defaultCoroutineScopesProvider = DefaultCoroutineScopes_Factory.create(coroutineDispatchersProvider);
      this.coroutineScopesProvider = DoubleCheck.provider((Provider) defaultCoroutineScopesProvider);
      this.defaultStoreConfigProvider = DefaultStoreConfig_Factory.create(coroutineScopesProvider, coroutineDispatchersProvider);
      this.storeConfigProvider = DoubleCheck.provider((Provider) defaultStoreConfigProvider);
      // The context is wrapped as a provider so the reporter factory can take it as a dependency.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.providesReporterProvider = DoubleCheck.provider((Provider) BaseMetricaModule_Companion_ProvidesReporterFactory.create(contextProvider));
    }

    @Override
    public Context getContext() {
      // Returned directly from the field rather than through contextProvider; both hold the same
      // context.
      return context;
    }

    @Override
    public CoroutineScopes getCoroutineScopes() {
      return coroutineScopesProvider.get();
    }

    @Override
    public CoroutineDispatchers getCoroutineDispatchers() {
      return coroutineDispatchersProvider.get();
    }

    @Override
    public StoreConfig getStoreConfig() {
      return storeConfigProvider.get();
    }

    @Override
    public IReporter getMetricaReporter() {
      return providesReporterProvider.get();
    }
  }
}
