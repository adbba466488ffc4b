/*
 * Supplies SessionIdInterceptor instances to Dagger by reading a SessionId from the stored
 * provider in get() and passing it through newInstance to the constructor.
 */
package com.yandex.pay.core.network.interceptor;

import com.yandex.pay.core.network.models.session.SessionId;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionIdInterceptor_Factory implements Factory<SessionIdInterceptor> {
  private final Provider<SessionId> sessionIdProvider;

  public SessionIdInterceptor_Factory(Provider<SessionId> sessionIdProvider) {
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public SessionIdInterceptor get() {
    return newInstance(sessionIdProvider.get());
  }

  // Wraps the given provider in a new factory on each call; the provider is not invoked until
  // get() runs, so the SessionId is resolved lazily.
  public static SessionIdInterceptor_Factory create(Provider<SessionId> sessionIdProvider) {
    return new SessionIdInterceptor_Factory(sessionIdProvider);
  }

  public static SessionIdInterceptor newInstance(SessionId sessionId) {
    return new SessionIdInterceptor(sessionId);
  }
}
