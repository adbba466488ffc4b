/*
 * Base for constraint layouts that draw an item state in one of two ways. render draws it
 * directly, and renderAnimated returns an Animator for a given AnimationAction. Because the state
 * type is contravariant, a layout that accepts a broader state can stand in for one typed to a
 * narrower state.
 */
package com.yandex.pay.feature.splitview.anim

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout

internal abstract class AnimatedConstraintLayout<in TState : AnimatedItemState> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun render(state: TState)

    abstract fun renderAnimated(state: TState, action: AnimationAction): Animator
}
