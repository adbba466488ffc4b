/*
 * Builds SessionLifecycleObserver instances from a Metrica and an ISessionEventsHandler pulled
 * from two providers. @ScopeMetadata records the session scope for this binding, but the factory
 * itself keeps no instance: each get resolves both providers and constructs a new observer through
 * newInstance. Any one-per-session reuse has to come from whoever caches the result of get.
 */
package com.yandex.pay.base.data.contracts.session;

import com.yandex.pay.base.core.contracts.ISessionEventsHandler;
import com.yandex.pay.core.network.metrica.Metrica;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.yandex.pay.core.di.scopes.SessionScope")
@QualifierMetadata
@DaggerGenerated
public final class SessionLifecycleObserver_Factory implements Factory<SessionLifecycleObserver> {
    private final Provider<Metrica> metricaProvider;

    private final Provider<ISessionEventsHandler> sessionEventsHandlerProvider;

    public SessionLifecycleObserver_Factory(Provider<Metrica> metricaProvider,
                                            Provider<ISessionEventsHandler> sessionEventsHandlerProvider) {
        this.metricaProvider = metricaProvider;
        this.sessionEventsHandlerProvider = sessionEventsHandlerProvider;
    }

    @Override
    public SessionLifecycleObserver get() {
        // Metrica is resolved before the handler because Java evaluates arguments left to right,
        // and a provider that throws stops construction before any observer exists.
        return newInstance(metricaProvider.get(), sessionEventsHandlerProvider.get());
    }

    public static SessionLifecycleObserver_Factory create(Provider<Metrica> metricaProvider,
                                                          Provider<ISessionEventsHandler> sessionEventsHandlerProvider) {
        return new SessionLifecycleObserver_Factory(metricaProvider, sessionEventsHandlerProvider);
    }

    public static SessionLifecycleObserver newInstance(Metrica metrica,
                                                       ISessionEventsHandler sessionEventsHandler) {
        return new SessionLifecycleObserver(metrica, sessionEventsHandler);
    }
}
