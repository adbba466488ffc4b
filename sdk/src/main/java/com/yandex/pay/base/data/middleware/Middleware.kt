package com.yandex.pay.base.data.middleware

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Middleware subscribes to data flows within the given scope
 * and feeds repositories with the collected data.
 */
interface Middleware {
    /**
     * MiddlewareBinderImpl stops all middlewares by cancelling the scope passed here.
     */
    fun bindOnScope(scope: CoroutineScope): Job
}
