/*
 * Exposes two coroutine scopes, appScope and mainScope, behind one injectable interface.
 */
package com.yandex.pay.core.utils.coroutines

import kotlinx.coroutines.CoroutineScope

public interface CoroutineScopes {

    public val appScope: CoroutineScope
    public val mainScope: CoroutineScope
}
