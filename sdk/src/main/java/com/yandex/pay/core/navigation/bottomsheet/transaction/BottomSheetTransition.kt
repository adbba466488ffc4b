/*
 * Extends ChangeBounds: the parent's bounds animator and a slide inflated from an animator
 * resource run together as one AnimatorSet. The container is fetched from holderProvider on each
 * createAnimator call rather than captured at construction.
 */
package com.yandex.pay.core.navigation.bottomsheet.transaction

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.ViewGroup
import androidx.annotation.AnimatorRes
import androidx.transition.ChangeBounds
import androidx.transition.TransitionValues
import com.yandex.pay.core.design.R
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetContainerHolder

/**
 * Resizes the bottom sheet container to the new screen and plays the enter or exit animator on it.
 */
public class BottomSheetTransition(
    @AnimatorRes private val enterAnimator: Int = R.animator.ypay_slide_in_to_left,
    @AnimatorRes private val exitAnimator: Int = R.animator.ypay_slide_out_to_left,
    private val holderProvider: () -> BottomSheetContainerHolder,
) : ChangeBounds() {

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator? {
        // When ChangeBounds finds no change to animate, no slide plays either.
        val bounds = super.createAnimator(sceneRoot, startValues, endValues) ?: return null
        val container = holderProvider().bottomSheetContainer
        // An end state means the view is in the new scene, so the enter animator runs; without
        // one, the exit animator runs.
        val slide = AnimatorInflater.loadAnimator(
            container.context,
            if (endValues != null) enterAnimator else exitAnimator,
        ).apply { setTarget(container) }
        return AnimatorSet().apply { playTogether(bounds, slide) }
    }
}
