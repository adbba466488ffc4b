/*
 * Supplies the injected StoreConfig, taking the scope and the dispatcher from the shared
 * CoroutineScopes and CoroutineDispatchers providers.
 */
package com.yandex.pay.core.mvi.components

import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class DefaultStoreConfig @Inject constructor(
    coroutineScopes: CoroutineScopes,
    coroutineDispatchers: CoroutineDispatchers
) : StoreConfig {
    /**
     * Exposes appScope unchanged as the scope used to send intents.
     */
    override val sendIntentScope: CoroutineScope = coroutineScopes.appScope
    override val intentDispatcher: CoroutineDispatcher = coroutineDispatchers.default
}
