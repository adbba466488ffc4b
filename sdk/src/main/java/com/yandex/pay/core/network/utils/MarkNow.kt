@file:JvmName("MarkNowKt")

package com.yandex.pay.core.network.utils

import com.yandex.pay.core.network.models.time.TimeMark

/**
 * The current moment, to measure the time elapsed since.
 */
public fun markNow(): TimeMark = TimeMark(System.currentTimeMillis())
