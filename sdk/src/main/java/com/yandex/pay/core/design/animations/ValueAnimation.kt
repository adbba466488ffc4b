/*
 * Runs a ValueAnimator on a view, taking from a ValueAnimationProperty the animated values, the
 * per-frame update and the check for whether animation is needed.
 */
package com.yandex.pay.core.design.animations

import android.animation.ValueAnimator
import android.view.View
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd

internal fun <T : ValueAnimationProperty<*>> View.valueAnimation(
    property: T,
    duration: Long = 400L,
    force: Boolean = false,
    onFinish: () -> Unit = { },
) {
    // Unless forced, it returns at once when the view already shows the end value, and onFinish is
    // then not called.
    if (!force && !property.isNeedAnimation(this)) return
    ValueAnimator().apply {
        setValues(property.values)
        this.duration = duration
        addUpdateListener(property.getAnimationChange(this@valueAnimation))
        // onFinish runs on both normal end and cancel.
        doOnEnd { onFinish() }
        doOnCancel { onFinish() }
    }.start()
}
