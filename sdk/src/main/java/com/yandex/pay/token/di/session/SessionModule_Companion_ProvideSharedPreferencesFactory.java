/*
 * Supplies SharedPreferences for the session graph, obtained from
 * SessionModule.Companion.provideSharedPreferences given a Context and the payment Environment.
 * Both are resolved from providers on each get(), so the module method receives the environment
 * along with the context and can take both into account.
 */
package com.yandex.pay.token.di.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata("com.yandex.pay.core.di.context.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<Environment> payEnvironmentProvider;

  public SessionModule_Companion_ProvideSharedPreferencesFactory(
      Provider<Context> contextProvider, Provider<Environment> payEnvironmentProvider) {
    this.contextProvider = contextProvider;
    this.payEnvironmentProvider = payEnvironmentProvider;
  }

  @Override
  public SharedPreferences get() {
    // Context is resolved before Environment, in the module method's parameter order; a failure in
    // the context provider stops the environment from being fetched.
    return provideSharedPreferences(contextProvider.get(), payEnvironmentProvider.get());
  }

  public static SessionModule_Companion_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider, Provider<Environment> payEnvironmentProvider) {
    return new SessionModule_Companion_ProvideSharedPreferencesFactory(contextProvider, payEnvironmentProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context,
      Environment payEnvironment) {
    // A null SharedPreferences from the module raises NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSharedPreferences(context, payEnvironment));
  }
}
