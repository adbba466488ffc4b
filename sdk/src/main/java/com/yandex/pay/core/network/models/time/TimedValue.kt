/*
 * Pairs a value with a Duration; only this module can construct one, through the internal
 * constructor.
 */
package com.yandex.pay.core.network.models.time

import kotlin.time.Duration

public class TimedValue<T> internal constructor(
    public val value: T,
    public val duration: Duration,
)
