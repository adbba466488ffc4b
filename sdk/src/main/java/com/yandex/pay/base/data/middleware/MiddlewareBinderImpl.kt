/*
 * Starts every injected Middleware once per session and stops them together. A lazily created job
 * in the app scope binds each middleware onto its own coroutine, so their jobs become its
 * children.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.utils.coroutines.CoroutineScopes

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SessionScope
internal class MiddlewareBinderImpl @Inject constructor(
    private val coroutineScopes: CoroutineScopes,
    private val middlewares: Set<@JvmSuppressWildcards Middleware>,
) : MiddlewareBinder {

    /**
     * Lazy defers the launch to first access. The block passes its own scope, so cancelling this
     * job also cancels each middleware's collection.
     */
    private val bindJob by lazy {
        coroutineScopes.appScope.launch {
            middlewares.forEach { middleware ->
                middleware.bindOnScope(this)
            }
        }
    }

    /**
     * Repeated calls return the same job. After unbind it stays cancelled and is not relaunched.
     */
    override fun bind(): Job {
        return bindJob
    }

    /**
     * Calling unbind before bind first launches the job through lazy, then cancels it.
     */
    override fun unbind() {
        bindJob.cancel()
    }
}
