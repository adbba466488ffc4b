/*
 * Builds SessionEventsHandlerImpl objects for Dagger from two dependencies, a MiddlewareBinder and
 * an InitialAuthHandler. A component calls create once to keep the providers, then calls get
 * whenever it needs a handler. get resolves both providers and hands the results to newInstance,
 * which calls the constructor. The class keeps no instance between calls, so any caching for the
 * session scope named in @ScopeMetadata has to happen outside this class.
 */
package com.yandex.pay.token.domain.usecases.session;

import com.yandex.pay.base.data.middleware.MiddlewareBinder;
import com.yandex.pay.token.domain.usecases.auth.InitialAuthHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class SessionEventsHandlerImpl_Factory implements Factory<SessionEventsHandlerImpl> {
  private final Provider<MiddlewareBinder> middlewareBinderProvider;

  private final Provider<InitialAuthHandler> initialAuthHandlerProvider;

  public SessionEventsHandlerImpl_Factory(Provider<MiddlewareBinder> middlewareBinderProvider,
      Provider<InitialAuthHandler> initialAuthHandlerProvider) {
    this.middlewareBinderProvider = middlewareBinderProvider;
    this.initialAuthHandlerProvider = initialAuthHandlerProvider;
  }

  @Override
  public SessionEventsHandlerImpl get() {
    // Both providers are asked on every call, binder first, so each handler gets whatever
    // instances the providers hand out at that moment.
    return newInstance(middlewareBinderProvider.get(), initialAuthHandlerProvider.get());
  }

  public static SessionEventsHandlerImpl_Factory create(
      Provider<MiddlewareBinder> middlewareBinderProvider,
      Provider<InitialAuthHandler> initialAuthHandlerProvider) {
    return new SessionEventsHandlerImpl_Factory(middlewareBinderProvider, initialAuthHandlerProvider);
  }

  public static SessionEventsHandlerImpl newInstance(MiddlewareBinder middlewareBinder,
      InitialAuthHandler initialAuthHandler) {
    return new SessionEventsHandlerImpl(middlewareBinder, initialAuthHandler);
  }
}
