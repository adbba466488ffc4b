/*
 * Measures two timings and sends them to Metrica: how long the payment screen took to start, and
 * how long the activity spent in portrait and in landscape. The start clock begins when the logger
 * is built, and only the first markAppStartComplete call reports. Orientation timing expects
 * startOrientationTracking, then updateConfiguration on each change, then stopOrientationTracking,
 * which adds the still-open span and sends both totals.
 */
package com.yandex.pay.base.data.contracts.perfomance

import android.content.res.Configuration
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.network.metrica.Metrica
import javax.inject.Inject

public class MetricaPerfomanceLogger @Inject constructor(
    private val metrica: Metrica,
) : IPerfomanceLogger {

    // app start

    private var appStartTimeLogged: Boolean = false
    /**
     * Wall-clock milliseconds at construction; the reported startup duration is measured from this
     * value.
     */
    private var appStartTime: Long = getTime()

    // orientation mode

    private val activityOrientationTimes: MutableMap<Int, Long> = mutableMapOf()
    private var startTrackingTime: Long = Long.MIN_VALUE
    /**
     * Int.MIN_VALUE means no configuration has been seen yet, so there is no open span to credit.
     */
    private var lastTrackedOrientation: Int = Int.MIN_VALUE
    private var lastUpdateTime: Long = Long.MIN_VALUE

    override fun markAppStartComplete() {
        if (!appStartTimeLogged) {
            val appStartDuration = getTime() - appStartTime
            appStartTimeLogged = true
            metrica.send(PayEvent.PaymentScreenStartTime(appStartDuration))
        }
    }

    override fun startOrientationTracking() {
        startTrackingTime = getTime()
    }

    override fun stopOrientationTracking() {
        // The time since the last update belongs to the orientation tracked last.
        if (lastTrackedOrientation != Int.MIN_VALUE) {
            activityOrientationTimes[lastTrackedOrientation] =
                (activityOrientationTimes[lastTrackedOrientation] ?: 0L) +
                    (getTime() - lastUpdateTime)
        }
        val portraitTime = activityOrientationTimes[Configuration.ORIENTATION_PORTRAIT] ?: 0L
        val landscapeTime = activityOrientationTimes[Configuration.ORIENTATION_LANDSCAPE] ?: 0L
        metrica.send(
            PayEvent.OrientationTimes(
                portraitTime,
                landscapeTime,
            )
        )
    }

    override fun updateConfiguration(configuration: Configuration) {
        val now = getTime()
        if (lastTrackedOrientation == Int.MIN_VALUE) {
            // The first update credits the whole span since tracking began to the new orientation;
            // for example, a start at 1000 and a portrait update at 1300 store 300 ms for
            // portrait.
            activityOrientationTimes[configuration.orientation] =
                now - startTrackingTime
        } else {
            // Later updates add the time since the previous update to the orientation that was
            // active before this change.
            activityOrientationTimes[lastTrackedOrientation] =
                (activityOrientationTimes[lastTrackedOrientation] ?: 0L) +
                    (now - lastUpdateTime)
        }
        lastTrackedOrientation = configuration.orientation
        lastUpdateTime = now
    }

    private fun getTime(): Long {
        return System.currentTimeMillis()
    }
}
