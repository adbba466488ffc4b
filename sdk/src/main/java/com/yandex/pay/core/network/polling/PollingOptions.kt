/*
 * Delay between polls and a total time limit checked before each retry.
 */
package com.yandex.pay.core.network.polling

import kotlin.time.Duration

class PollingOptions(
    val nextInterval: Duration,
    val timeout: Duration,
)
