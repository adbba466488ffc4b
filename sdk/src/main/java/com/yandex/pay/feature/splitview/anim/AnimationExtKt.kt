/*
 * Builds short linear fade and height animations for views, and attaches completion callbacks to
 * animators and transitions. The view helpers return an Animator without starting it, so the
 * caller decides when it runs. The show and hide helpers return an empty AnimatorSet when the view
 * already has the target visibility. Animator.onComplete shares one flag between an end listener
 * and a cancel listener, so its callback runs once per run; animateResize uses it for both the
 * final height and the caller's callback.
 */
package com.yandex.pay.feature.splitview.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.view.updateLayoutParams
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

internal fun View.animateResize(
    startHeight: Int,
    completeHeight: Int,
    onCompete: () -> Unit = {}
): Animator =
    ValueAnimator.ofInt(startHeight, completeHeight).apply {
        // The start height is applied right away, not when the animator starts, so the view takes
        // it even if the animator is never started.
        updateLayoutParams {
            height = startHeight
        }
        interpolator = LinearInterpolator()
        duration = DEFAULT_ANIMATION_DURATION
        addUpdateListener {
            updateLayoutParams {
                height = it.animatedValue as Int
            }
        }

        // This is added before the caller's callback, so a cancel mid-run still lands on
        // completeHeight. For example, cancelling a 0→100 resize at 60 leaves the height at 100.
        onComplete {
            updateLayoutParams {
                height = completeHeight
            }
        }
        onComplete(onCompete)
    }

internal fun View.animateShow(onCompete: () -> Unit = {}): Animator {
    // When the view is already visible the returned set does nothing, and onCompete is never
    // called.
    if (visibility == View.VISIBLE) return AnimatorSet()
    // Alpha is zeroed and the view is made visible now, before the animator starts.
    alpha = 0f
    visibility = View.VISIBLE
    return ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        duration = DEFAULT_ANIMATION_DURATION
        addUpdateListener {
            this@animateShow.alpha = it.animatedValue as Float
        }
        // Android also sends onAnimationEnd to a cancelled ValueAnimator, so a cancel leaves alpha
        // at 1 and still calls onCompete.
        doOnEnd {
            alpha = 1f
            onCompete()
        }
    }
}

internal fun View.animateHide(onCompete: () -> Unit = {}): Animator {
    if (visibility != View.VISIBLE) return AnimatorSet()
    return ValueAnimator.ofFloat(1f, 0f).apply {
        interpolator = LinearInterpolator()
        duration = DEFAULT_ANIMATION_DURATION
        addUpdateListener {
            this@animateHide.alpha = it.animatedValue as Float
        }
        // A cancel snaps alpha to fully hidden; the view is then gone, so a later show fades it in.
        doOnEnd {
            alpha = 0f
            visibility = View.GONE
            onCompete()
        }
    }
}

/**
 * Given in milliseconds, the unit Animator.duration takes.
 */
private const val DEFAULT_ANIMATION_DURATION = 100L

internal fun Animator.onComplete(onComplete: () -> Unit): Animator {
    // Both listeners share this flag, and each start resets it so a restarted animator reports
    // completion again.
    var completed = false
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
            completed = false
        }

        override fun onAnimationEnd(animator: Animator) {
            if (!completed) onComplete()
            completed = true
        }
        override fun onAnimationCancel(animator: Animator) {
        }
    })
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
            // Android follows a cancel with onAnimationEnd, and the flag set here makes that end
            // call skip, so onComplete runs once.
            if (!completed) onComplete()
            completed = true
        }
    })
    return this
}

/**
 * Runs the callback on either end or cancel of the transition.
 */
internal fun Transition.onComplete(onComplete: () -> Unit) {
    this.addListener(object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) = onComplete()
        override fun onTransitionCancel(transition: Transition) = onComplete()
    })
}

internal fun Transition.onEnd(onComplete: () -> Unit) {
    this.addListener(object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            super.onTransitionEnd(transition)
            onComplete()
        }
    })
}

internal fun Transition.onCancel(onComplete: () -> Unit) {
    this.addListener(object : TransitionListenerAdapter() {
        override fun onTransitionCancel(transition: Transition) = onComplete()
    })
}
