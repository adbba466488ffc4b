/*
 * Runs the session's lifecycle hooks: start() binds the middleware and then runs the initial auth
 * handling, while finish() unbinds the middleware. The hooks are kept in ordered lists of function
 * references, so list order is call order.
 */
package com.yandex.pay.token.domain.usecases.session

import com.yandex.pay.base.core.contracts.ISessionEventsHandler
import com.yandex.pay.base.data.middleware.MiddlewareBinder
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.token.domain.usecases.auth.InitialAuthHandler
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@SessionScope
internal class SessionEventsHandlerImpl @Inject constructor(
    private val middlewareBinder: MiddlewareBinder,
    private val initialAuthHandler: InitialAuthHandler,
) : ISessionEventsHandler {

    /**
     * Set atomically on the first start() call. finish() never clears it, so any later start() on
     * this instance skips the start events, even after a finish().
     */
    private val doOnceFlag = AtomicBoolean(false)

    private val startEvents = listOf(
        middlewareBinder::bind,
        initialAuthHandler::handleInitialAuth,
    )

    private val finishEvents = listOf(
        middlewareBinder::unbind,
    )

    override fun start() {
        // Start events run only once per session
        if (doOnceFlag.compareAndSet(false, true)) {
            startEvents.forEach {
                it()
            }
        }
    }

    override fun finish() {
        finishEvents.forEach {
            it()
        }
    }
}
