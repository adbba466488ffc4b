/*
 * Connects a session's dependency graph to pay buttons, so each bound button gets its own
 * component built from the shared session component.
 */
package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi
import com.yandex.pay.token.di.session.SessionComponent

@PublicApi
class PaymentSession internal constructor(internal val sessionComponent: SessionComponent) {

    /**
     * Bind [PaymentSession] to [YPayButton].
     */
    fun bindTo(button: YPayButton) {
        // The button passes in its own coroutine scope, and every call creates a fresh button
        // component tied to that scope.
        button.bindWithComponent { coroutineScope ->
            val component = sessionComponent.buttonComponentFactory().create(
                buttonCoroutineScope = coroutineScope,
            )
            // The lambda's last expression, this store host, is what the button receives.
            component.buttonStoreHost
        }
    }
}
