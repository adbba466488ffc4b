/*
 * Supplies the metrics IReporter binding by taking a Context from the injected provider and
 * passing it to the module companion's providesReporter. The annotations tag that Context with the
 * application-context qualifier and the binding with the app scope.
 */
package com.yandex.pay.base.metrica.di;

import android.content.Context;

import com.yandex.metrica.IReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@ScopeMetadata("com.yandex.pay.core.di.scopes.AppScope")
public final class BaseMetricaModule_Companion_ProvidesReporterFactory implements Factory<IReporter> {
  private final Provider<Context> contextProvider;

  public BaseMetricaModule_Companion_ProvidesReporterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IReporter get() {
    // No instance is kept here; each call fetches a Context and calls the module method again.
    return providesReporter(contextProvider.get());
  }

  public static BaseMetricaModule_Companion_ProvidesReporterFactory create(
      Provider<Context> contextProvider) {
    return new BaseMetricaModule_Companion_ProvidesReporterFactory(contextProvider);
  }

  public static IReporter providesReporter(Context context) {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(BaseMetricaModule.Companion.providesReporter(context));
  }
}
