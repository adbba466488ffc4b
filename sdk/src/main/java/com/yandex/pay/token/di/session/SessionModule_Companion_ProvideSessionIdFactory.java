/*
 * Builds the session's SessionId from a SessionIdGenerator and HiddenConfig, both fetched from
 * providers on each get() and handed to SessionModule.Companion.provideSessionId. The result is
 * null-checked. Whether one id is reused for the whole session is decided by the component
 * applying the recorded session scope, not by this class.
 */
package com.yandex.pay.token.di.session;

import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.session.SessionIdGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionModule_Companion_ProvideSessionIdFactory implements Factory<SessionId> {
  // Kept separate from configProvider, so the generator and the config can come from differently
  // scoped bindings.
  private final Provider<SessionIdGenerator> sessionIdGeneratorProvider;

  private final Provider<HiddenConfig> configProvider;

  public SessionModule_Companion_ProvideSessionIdFactory(
      Provider<SessionIdGenerator> sessionIdGeneratorProvider,
      Provider<HiddenConfig> configProvider) {
    this.sessionIdGeneratorProvider = sessionIdGeneratorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SessionId get() {
    // The generator is fetched before the config, matching the parameter order of
    // provideSessionId; both providers are called on every get().
    return provideSessionId(sessionIdGeneratorProvider.get(), configProvider.get());
  }

  public static SessionModule_Companion_ProvideSessionIdFactory create(
      Provider<SessionIdGenerator> sessionIdGeneratorProvider,
      Provider<HiddenConfig> configProvider) {
    return new SessionModule_Companion_ProvideSessionIdFactory(sessionIdGeneratorProvider, configProvider);
  }

  public static SessionId provideSessionId(SessionIdGenerator sessionIdGenerator,
      HiddenConfig config) {
    // Throws NullPointerException if the module returns no id, so a SessionId injected from this
    // binding is never null.
    return Preconditions.checkNotNullFromProvides(SessionModule.Companion.provideSessionId(sessionIdGenerator, config));
  }
}
