/*
 * Base click listener that throttles repeated taps and forwards at most one click per interval to
 * onSingleClick.
 */
package com.yandex.pay.core.design.extensions

import android.view.View

public abstract class OnAwaitClickListener : View.OnClickListener {
    /**
     * Null until the first accepted click, so the first click always passes.
     */
    private var lastClickTimeMillis: Long? = null
    private val minClickIntervalInMillis: Long

    public constructor(minClickIntervalInMillis: Long) {
        this.minClickIntervalInMillis = minClickIntervalInMillis
    }

    public abstract fun onSingleClick(view: View?)

    // Ignores clicks that come within the minimal interval after the last accepted one.
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // The bound is inclusive: with a 500 ms interval, clicks at 0 and 500 ms give one call,
        // while clicks at 0 and 501 ms give two.
        if (lastClickTimeMillis != null
            && currentTimeMillis - lastClickTimeMillis!! <= minClickIntervalInMillis
        ) return
        lastClickTimeMillis = currentTimeMillis
        onSingleClick(v)
    }
}
