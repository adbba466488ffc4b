/*
 * Renders a rounded button that shows a title and a formatted order price, with enabled, disabled
 * and loading looks. The button state lives in a private field. Init applies DISABLED directly
 * through updateState, and callers change the state afterwards with update, which ignores repeats.
 * The elevation set from outside is remembered in _elevation, so a disabled button loses its
 * shadow and later states restore it. The title comes from the MainButton title attribute and can
 * be changed through title; setOrderSum sets the price on its own.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.databinding.YpayViewMainButtonWithPriceBinding
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView.State.DISABLED
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView.State.ENABLED
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView.State.LOADING
import com.yandex.pay.base.presentation.views.extentions.dpF
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.setTextOrHide
import com.yandex.pay.core.design.format.PriceFormatter
import java.util.Currency

class MainButtonWithPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: YpayViewMainButtonWithPriceBinding
    private var _elevation = 0f
    /**
     * Starts DISABLED, matching what init applies; update compares against it to skip repeats.
     */
    private var state: MainButtonStateView.State = MainButtonStateView.State.DISABLED

    var title: String = ""
        set(value) {
            // Equal values return early without touching the view.
            if (field == value) return
            field = value
            binding.title.text = value
        }

    init {
        binding = YpayViewMainButtonWithPriceBinding.inflate(LayoutInflater.from(context), this)
        _elevation = elevation

        state = MainButtonStateView.State.DISABLED

        // When the attribute is absent this is "" and equals the initial field, so the setter
        // returns early; the explicit assignment below still writes the text.
        title = extractTitleString(attrs)

        background = getCompatDrawable(R.drawable.ypay_bg_main_button)

        binding.title.text = title

        // Called directly rather than through update, whose equality check would skip DISABLED
        // because state already holds it.
        updateState(state)

        clipToOutline = true
        outlineProvider = MainButtonOutlineProvider()
    }

    private fun extractTitleString(attrs: AttributeSet?): String {
        return context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0).run {
            try {
                getString(R.styleable.MainButton_title) ?: ""
            } finally {
                recycle()
            }
        }
    }

    /**
     * Only the enabled flags and foreground change; text colors stay as the layout sets them.
     */
    private fun setDisabled() {
        isEnabled = false
        isClickable = false
        foreground = null
    }

    private fun setElevatedEffectsForState(state: MainButtonStateView.State) {
        when (state) {
            // Active states get a brand-colored shadow at the remembered elevation; DISABLED drops
            // elevation to 0.
            ENABLED, LOADING -> setShadow(_elevation, R.color.ypay_static_brand)
            DISABLED -> setShadow(dpF(0), R.color.ypay_text_secondary)
        }
    }

    private fun setEnabled() {
        isEnabled = true
        isClickable = true
        foreground = null
    }

    private fun setLoading() {
        // Only clicks are turned off; isEnabled keeps its previous value, and each call creates
        // and starts a new shimmer.
        isClickable = false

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
            // super bypasses the override so _elevation survives the 0 applied for DISABLED.
            super.setElevation(elevation)
            outlineAmbientShadowColor = context.getColor(shadeColor)
            outlineSpotShadowColor = context.getColor(shadeColor)
        } else {
            super.setElevation(0f)
        }
    }

    private fun updateState(state: MainButtonStateView.State) {
        when (state) {
            ENABLED -> setEnabled()
            DISABLED -> setDisabled()
            LOADING -> setLoading()
        }
        setElevatedEffectsForState(state)

        this.state = state
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        _elevation = elevation
    }

    /**
     * Currency.getInstance throws IllegalArgumentException unless currencyCode's string form is a
     * currency code Java knows; the amount is formatted for the context's current locale.
     */
    fun setOrderSum(orderSum: String, currencyCode: CurrencyCode) {
        binding.price.setTextOrHide(
            PriceFormatter.format(
                Currency.getInstance(currencyCode.toString()),
                context.currentLocale,
                orderSum
            )
        )
    }

    public fun update(state: MainButtonStateView.State) {
        // Repeated states are ignored, so calling update(LOADING) twice starts the shimmer only
        // once.
        if (this.state == state) return
        updateState(state)
        this.state = state
    }

    private inner class MainButtonOutlineProvider : ViewOutlineProvider() {
        /**
         * Read once, when init creates the provider.
         */
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.ypay_button_corner_radius)
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
        }
    }
}
