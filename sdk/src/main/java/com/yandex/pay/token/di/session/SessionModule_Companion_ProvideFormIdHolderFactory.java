/*
 * Supplies a FormIdHolder to the session graph: get() takes a FormIdGenerator from its provider
 * and passes it to SessionModule.Companion.provideFormIdHolder, whose result must not be null.
 */
package com.yandex.pay.token.di.session;

import com.yandex.pay.core.network.session.FormIdGenerator;
import com.yandex.pay.core.network.session.FormIdHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The factory itself caches nothing; the session scope recorded here is applied by whatever Dagger
 * component wraps this factory.
 */
@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionModule_Companion_ProvideFormIdHolderFactory implements Factory<FormIdHolder> {
  // Asked again on every get(), so whether the same generator comes back depends on how that
  // provider is scoped.
  private final Provider<FormIdGenerator> generatorProvider;

  public SessionModule_Companion_ProvideFormIdHolderFactory(
      Provider<FormIdGenerator> generatorProvider) {
    this.generatorProvider = generatorProvider;
  }

  @Override
  public FormIdHolder get() {
    return provideFormIdHolder(generatorProvider.get());
  }

  public static SessionModule_Companion_ProvideFormIdHolderFactory create(
      Provider<FormIdGenerator> generatorProvider) {
    return new SessionModule_Companion_ProvideFormIdHolderFactory(generatorProvider);
  }

  public static FormIdHolder provideFormIdHolder(FormIdGenerator generator) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // injected code always receives a holder.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideFormIdHolder(generator));
  }
}
