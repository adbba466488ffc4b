/*
 * Names the dispatcher that intents run on and the scope that sends them.
 */
package com.yandex.pay.core.mvi.components

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface StoreConfig {

    val intentDispatcher: CoroutineDispatcher

    val sendIntentScope: CoroutineScope
}
