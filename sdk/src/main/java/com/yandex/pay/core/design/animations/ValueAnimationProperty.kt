/*
 * Each subclass supplies the PropertyValuesHolder that a ValueAnimator runs, an update listener
 * that applies each frame to a view, and a check for whether the view still needs animating.
 */
package com.yandex.pay.core.design.animations

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

internal sealed class ValueAnimationProperty<TYPE>(private val args: List<TYPE>) {
    abstract val values: PropertyValuesHolder

    abstract fun getAnimationChange(view: View): ValueAnimator.AnimatorUpdateListener
    abstract fun isNeedAnimation(view: View): Boolean

    /**
     * Animates a view's layout height between two pixel values by writing layoutParams.height on
     * every frame.
     */
    internal class Height(private val from: Int, private val to: Int) :
        ValueAnimationProperty<Int>(listOf(from, to)) {
        private val animationValues = intArrayOf(from, to)

        override val values: PropertyValuesHolder
            get() = PropertyValuesHolder.ofInt("", *animationValues)

        override fun getAnimationChange(view: View): ValueAnimator.AnimatorUpdateListener =
            ValueAnimator.AnimatorUpdateListener { animator ->
                view.layoutParams.height = animator.animatedValue as Int
                // Changing layoutParams alone does not re-measure the view, so a layout pass is
                // requested on every frame.
                view.requestLayout()
            }

        /**
         * Only the current measured height is compared with the target, so a view already at 'to'
         * is skipped whatever 'from' is.
         */
        override fun isNeedAnimation(view: View): Boolean = view.height != to
    }
}
