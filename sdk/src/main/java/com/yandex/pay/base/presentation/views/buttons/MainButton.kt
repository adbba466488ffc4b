/*
 * Renders a rounded payment button whose whole look is driven by one MainButtonStateView.
 * Assigning state, directly or through updateState, re-runs render. Render applies the enabled,
 * disabled or loading styling, the full or small layout, the texts and a state-dependent shadow.
 * Title and size come from XML attributes when the view is created. The elevation set on the view
 * is remembered in _elevation, so the disabled state can drop the shadow and later states restore
 * it; a rounded outline clips the content and the loading shimmer.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.databinding.YpayViewMainButtonBinding
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView.Size.FULL
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView.Size.SMALL
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView.State.DISABLED
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView.State.ENABLED
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView.State.LOADING
import com.yandex.pay.base.presentation.views.extentions.dpF
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show

public class MainButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: YpayViewMainButtonBinding
    /**
     * Last elevation set from outside; setShadow reapplies it for ENABLED and LOADING even after
     * DISABLED forced the real elevation to 0.
     */
    private var _elevation = 0f

    /**
     * Every assignment re-renders, even with an equal value; updateState is the path that skips
     * unchanged button states.
     */
    @Volatile
    public var state: MainButtonStateView = MainButtonStateView.DEFAULT_STATE
        set(value) {
            field = value
            render(value)
        }

    init {
        binding = YpayViewMainButtonBinding.inflate(LayoutInflater.from(context), this)
        // Read after field initializers have run, which reset _elevation to 0f, so the first
        // render's shadow uses the view's current elevation.
        _elevation = elevation
        background = getCompatDrawable(R.drawable.ypay_box_bg_main_button)
        // Goes through the setter, so this is the first render; the other fields stay as in
        // DEFAULT_STATE, which is ENABLED with no subline.
        state = state.copy(
            titleText = extractTitleString(attrs),
            size = extractButtonSize(attrs),
        )
        // Clipping to the rounded outline set below also trims the background and the shimmer
        // foreground to the corner radius.
        clipToOutline = true
        outlineProvider = MainButtonOutlineProvider()
    }

    private fun extractButtonSize(attrs: AttributeSet?): MainButtonStateView.Size {
        // The size attribute is read as an integer index and defaults to 0 when absent.
        val sizeInt = context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0).run {
            try {
                getInt(R.styleable.MainButton_size, 0)
            } finally {
                recycle()
            }
        }

        // Maps the index onto the enum order: 0 gives FULL, 1 gives SMALL, and any other value
        // such as 2 throws IllegalStateException.
        return MainButtonStateView.Size.values()
            .getOrNull(sizeInt) ?: error("Unsupported size: $sizeInt")
    }

    private fun extractTitleString(attrs: AttributeSet?): String {
        return context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0).run {
            try {
                // A missing title attribute becomes an empty string rather than null.
                getString(R.styleable.MainButton_title) ?: ""
            } finally {
                recycle()
            }
        }
    }

    private fun render(state: MainButtonStateView) {
        when (state.buttonState) {
            ENABLED -> setEnabled()
            DISABLED -> setDisabled()
            LOADING -> setLoading()
        }

        // SMALL shows only the icon, FULL only the title container.
        when (state.size) {
            SMALL -> {
                binding.ypayContainerMainbutton.hide()
                binding.icon.show()
            }
            FULL -> {
                binding.ypayContainerMainbutton.show()
                binding.icon.hide()
            }
        }

        binding.ypayTitleText.setText(state.titleText)
        // A null subline collapses the subtext view; any non-null value, even an empty one, is
        // shown.
        if (state.sublineText == null) {
            binding.ypayTitleSubtext.visibility = GONE
        } else {
            state.sublineText?.let {
                binding.ypayTitleSubtext.setText(it)
            }
            binding.ypayTitleSubtext.visibility = VISIBLE
        }

        // Runs after the per-state setters so the shadow matches the same button state.
        setElevatedEffectsForState(state.buttonState)
    }

    private fun setDisabled() {
        binding.ypayTitleText.setTextColor(
            context.getColor(R.color.ypay_text_quaternary)
        )
        isEnabled = false
        isClickable = false
        foreground = null
    }

    private fun setElevatedEffectsForState(state: MainButtonStateView.State) {
        when (state) {
            ENABLED, LOADING -> setShadow(_elevation, R.color.ypay_button_primary_normal)
            DISABLED -> setShadow(dpF(0), R.color.ypay_button_disabled)
        }
    }

    private fun setEnabled() {
        binding.ypayTitleText.setTextColor(
            context.getColor(R.color.ypay_text_primary_inverted)
        )

        isEnabled = true
        isClickable = true
        foreground = null
    }

    private fun setLoading() {
        binding.ypayTitleText.setTextColor(
            context.getColor(R.color.ypay_text_tertiary_inverted)
        )
        // Only clicks are turned off here; isEnabled keeps whatever the previous state left.
        isClickable = false

        // A fresh shimmer drawable is created and started on each LOADING render; if creation
        // returns null the foreground is simply cleared.
        val drawable = AnimatedVectorDrawableCompat.create(
            context,
            R.drawable.ypay_bg_button_shimmer
        )

        foreground = drawable
        drawable?.start()
    }

    // Colored shadows are only available from API 28; older versions get no shadow at all.
    private fun setShadow(elevation: Float, @ColorRes shadeColor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Calls super directly so the override below does not overwrite _elevation; e.g.
            // DISABLED sets 0 here while _elevation keeps, say, 4f for the next ENABLED render.
            super.setElevation(elevation)
            outlineAmbientShadowColor = context.getColor(shadeColor)
            outlineSpotShadowColor = context.getColor(shadeColor)
        } else {
            super.setElevation(0f)
        }
    }

    /**
     * Records external elevation changes so later renders reuse them; it does not re-render by
     * itself.
     */
    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        _elevation = elevation
    }

    public fun updateState(state: MainButtonStateView.State) {
        // Skipping an unchanged state avoids a full re-render, which would otherwise restart the
        // loading shimmer.
        if (this.state.buttonState == state) return

        // copy keeps size, title and subline, changing only the button state.
        this.state = this.state.copy(buttonState = state)
    }

    private inner class MainButtonOutlineProvider : ViewOutlineProvider() {
        /**
         * Corner radius is read once, when init creates the provider.
         */
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.ypay_button_corner_radius)
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
        }
    }
}
