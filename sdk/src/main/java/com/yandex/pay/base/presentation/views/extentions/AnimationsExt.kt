/*
 * Animates a view's appearance and height. showAnimated and hideAnimated both call
 * changeVisibilityAnimated, which fades alpha through the view's property animator and sets
 * visibility in the listener's start and end callbacks. slide grows or shrinks the layout height
 * over 200 ms.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

fun View.changeVisibilityAnimated(
    isVisible: Boolean,
    duration: Long,
    finalVisibility: Int = if (isVisible) View.VISIBLE else View.GONE
) {
    animate()
        .alpha(if (isVisible) 1f else 0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                // A fade-in resets alpha to zero and becomes visible only when the animation
                // starts, so a GONE view fades up from transparent.
                if (isVisible) {
                    alpha = 0f
                    visibility = View.VISIBLE
                }
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // This runs in both directions, so after a fade-out the view is left GONE or
                // INVISIBLE, as the caller chose, with alpha at 0.
                visibility = finalVisibility
            }
        })
}

fun View.hideAnimated(duration: Long = 200, visibility: Int = View.GONE) {
    changeVisibilityAnimated(
        isVisible = false,
        duration = duration,
        finalVisibility = visibility
    )
}

fun View.showAnimated(duration: Long = 200) {
    changeVisibilityAnimated(isVisible = true, duration = duration, finalVisibility = View.VISIBLE)
}

internal fun View.slide(currentHeight: Int, newHeight: Int) {
    val slideAnimator = ValueAnimator
        .ofInt(currentHeight, newHeight)
        .setDuration(200)
    slideAnimator.addUpdateListener {
        val value = it.animatedValue as Int
        // Each frame writes the interpolated height into layoutParams and requests layout so the
        // parent re-measures. For 0 to 400, the height passes through intermediate ints until it
        // reaches 400.
        layoutParams.height = value
        requestLayout()
    }
    AnimatorSet().apply {
        interpolator = AccelerateDecelerateInterpolator()
        play(slideAnimator)
        start()
    }
}
