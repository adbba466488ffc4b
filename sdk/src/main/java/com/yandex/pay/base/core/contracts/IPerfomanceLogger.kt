/*
 * Performance logging contract covering app start completion, configuration updates, and starting
 * and stopping orientation tracking.
 */
package com.yandex.pay.base.core.contracts

import android.content.res.Configuration

interface IPerfomanceLogger {
    fun updateConfiguration(configuration: Configuration)
    fun markAppStartComplete()
    fun startOrientationTracking()
    fun stopOrientationTracking()
}
