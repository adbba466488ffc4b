package com.yandex.pay.core.network.models.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * A moment in wall-clock milliseconds.
 */
public data class TimeMark(public val value: Long) {
    public fun elapsedNow(): Duration = (System.currentTimeMillis() - value).milliseconds
}
