/*
 * The new SupervisorJob is a child of the receiver's Job. Cancelling the parent cancels this
 * scope, but failing children don't cancel their siblings.
 */
package com.yandex.pay.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

internal fun CoroutineScope.subScope(): CoroutineScope = CoroutineScope(
    coroutineContext + SupervisorJob(coroutineContext[Job])
)
