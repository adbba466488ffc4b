/*
 * Wires MetricaImpl to five inputs: a Context, MerchantData, an IReporter, a SessionId and a
 * FormIdHolder. Each get() asks every provider for a value, in constructor order, and hands the
 * values to newInstance, which calls the constructor directly. Nothing is cached here, so each
 * get() call builds a new MetricaImpl.
 */
package com.yandex.pay.token.data.metrica;

import android.content.Context;

import com.yandex.metrica.IReporter;
import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.session.FormIdHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@DaggerGenerated
public final class MetricaImpl_Factory implements Factory<MetricaImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MerchantData> merchantDataProvider;

  private final Provider<IReporter> reporterProvider;

  private final Provider<SessionId> sessionIdProvider;

  private final Provider<FormIdHolder> formIdHolderProvider;

  public MetricaImpl_Factory(Provider<Context> contextProvider,
      Provider<MerchantData> merchantDataProvider, Provider<IReporter> reporterProvider,
      Provider<SessionId> sessionIdProvider, Provider<FormIdHolder> formIdHolderProvider) {
    this.contextProvider = contextProvider;
    this.merchantDataProvider = merchantDataProvider;
    this.reporterProvider = reporterProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.formIdHolderProvider = formIdHolderProvider;
  }

  @Override
  public MetricaImpl get() {
    // Provider values are fetched left to right at call time. If any provider throws, no
    // MetricaImpl is built.
    return newInstance(contextProvider.get(), merchantDataProvider.get(), reporterProvider.get(), sessionIdProvider.get(), formIdHolderProvider.get());
  }

  public static MetricaImpl_Factory create(Provider<Context> contextProvider,
      Provider<MerchantData> merchantDataProvider, Provider<IReporter> reporterProvider,
      Provider<SessionId> sessionIdProvider, Provider<FormIdHolder> formIdHolderProvider) {
    return new MetricaImpl_Factory(contextProvider, merchantDataProvider, reporterProvider, sessionIdProvider, formIdHolderProvider);
  }

  /**
   * Static entry that lets callers that already hold the dependencies skip the providers. Argument
   * order must match the MetricaImpl constructor.
   */
  public static MetricaImpl newInstance(Context context, MerchantData merchantData,
      IReporter reporter, SessionId sessionId, FormIdHolder formIdHolder) {
    return new MetricaImpl(context, merchantData, reporter, sessionId, formIdHolder);
  }
}
