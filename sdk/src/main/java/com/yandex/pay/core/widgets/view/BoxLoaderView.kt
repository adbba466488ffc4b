/*
 * Shows an endlessly spinning loader. On construction it sets a loading drawable as the background
 * and starts an animator that turns the whole view from 0 to 360 degrees, repeating forever.
 */
package com.yandex.pay.core.widgets.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView

import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable

public class BoxLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Time for one full turn in milliseconds, which makes the speed 360 degrees per second.
     */
    private val loadingCycleDuration = 1000L

    init {
        background = context.getCompatDrawable(R.drawable.ypay_ic_ellipse_loading)
        initLoading()
    }

    private fun initLoading() {
        // Animates the view's own rotation property, so the background drawable turns with the
        // view around its pivot.
        ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = loadingCycleDuration
            // Linear timing keeps the speed constant, so each cycle ends at 360 and the next
            // starts at 0 with no visible pause.
            interpolator = LinearInterpolator()
            start()
        }
    }
}
