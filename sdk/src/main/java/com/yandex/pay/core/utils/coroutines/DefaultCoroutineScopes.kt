/*
 * Builds both scopes from the injected dispatchers, each on a SupervisorJob so that one failing
 * child does not cancel its siblings.
 */
package com.yandex.pay.core.utils.coroutines

import android.util.Log
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

internal class DefaultCoroutineScopes @Inject constructor(
    private val dispatchers: CoroutineDispatchers
) : CoroutineScopes {

    /**
     * A getter, so each read yields a fresh scope and job; uncaught failures in its launches are
     * only logged under the tag appScope.
     */
    override val appScope: CoroutineScope
        get() = CoroutineScope(
            dispatchers.default +
                SupervisorJob() +
                CoroutineExceptionHandler { coroutineContext: CoroutineContext, exception: Throwable ->
                    Log.e("appScope", "exception: $exception")
                },
        )

    /**
     * Also fresh on each read, and it has no exception handler.
     */
    override val mainScope: CoroutineScope
        get() = CoroutineScope(
            dispatchers.mainImmediate + SupervisorJob()
        )
}
