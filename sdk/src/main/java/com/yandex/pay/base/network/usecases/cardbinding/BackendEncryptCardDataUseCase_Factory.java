/*
 * Builds a BackendEncryptCardDataUseCase from an Android Context, the Trust environment and
 * coroutine dispatchers, each held as a Provider. get() resolves the three providers and passes
 * them to newInstance, which constructs a fresh use case on every call. The qualifier metadata
 * ties the Context dependency to the ApplicationContext qualifier, so the component must supply a
 * Context bound under that qualifier.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import android.content.Context;

import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records that the injected Context is bound under the ApplicationContext qualifier, so the
 * component must supply the Context bound under that qualifier, not an unqualified one.
 */
@ScopeMetadata
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@DaggerGenerated
public final class BackendEncryptCardDataUseCase_Factory implements Factory<BackendEncryptCardDataUseCase> {
  /**
   * Resolved on each get(). The Context comes from the qualified binding, so a plain unqualified
   * Context binding will not satisfy it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrustEnvironment> trustEnvironmentProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public BackendEncryptCardDataUseCase_Factory(Provider<Context> contextProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.trustEnvironmentProvider = trustEnvironmentProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public BackendEncryptCardDataUseCase get() {
    // Resolves all three providers and builds a new use case. No instance is kept between calls.
    return newInstance(contextProvider.get(), trustEnvironmentProvider.get(), coroutineDispatchersProvider.get());
  }

  public static BackendEncryptCardDataUseCase_Factory create(Provider<Context> contextProvider,
      Provider<TrustEnvironment> trustEnvironmentProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new BackendEncryptCardDataUseCase_Factory(contextProvider, trustEnvironmentProvider, coroutineDispatchersProvider);
  }

  public static BackendEncryptCardDataUseCase newInstance(Context context,
      TrustEnvironment trustEnvironment, CoroutineDispatchers coroutineDispatchers) {
    // Direct construction path for callers that already hold the three dependencies. The argument
    // order follows the use case constructor.
    return new BackendEncryptCardDataUseCase(context, trustEnvironment, coroutineDispatchers);
  }
}
