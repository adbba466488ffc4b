/*
 * Links the payment session lifecycle to analytics and the session events handler. Creation sends
 * a create event and then starts the handler; deletion sends a delete event and then finishes it.
 * The instance is bound to the session scope.
 */
package com.yandex.pay.base.data.contracts.session

import com.yandex.pay.base.core.contracts.ISessionEventsHandler
import com.yandex.pay.base.core.contracts.ISessionLifecycleObserver
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.metrica.Metrica
import javax.inject.Inject

@SessionScope
public class SessionLifecycleObserver @Inject constructor(
    private val metrica: Metrica,
    private val sessionEventsHandler: ISessionEventsHandler,
) : ISessionLifecycleObserver {

    override fun onSessionCreate() {
        metrica.send(PayEvent.CreatePaymentSession)
        sessionEventsHandler.start()
    }

    override fun onSessionDelete() {
        metrica.send(PayEvent.DeletePaymentSession)
        sessionEventsHandler.finish()
    }
}
