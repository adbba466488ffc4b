/*
 * Card that shows a Plus points refund line with an inline plus icon and gradient-coloured text,
 * in a short or full form. In init, the view styles the card and registers a text watcher that
 * shows the card while the text is non-empty and hides it when the text is empty. setPlusPoints is
 * the only entry point. It hides the card for zero or negative points or a missing icon. Otherwise
 * it builds the spannable text, picks gradient colours by Size and applies them. Size.from maps
 * the five button size ranges onto the two text forms.
 */
package com.yandex.pay.base.presentation.ypaybutton.plus

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.databinding.YpayViewPlusPointsBinding
import com.yandex.pay.base.presentation.views.UiConstants
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.setGradientText
import com.yandex.pay.strings.R
import com.yandex.pay.core.design.R as DesignR

internal class YandexPlusPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val binding = YpayViewPlusPointsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * ImageSpan draws a drawable only within its bounds, so the bounds are set to the intrinsic
     * size. This is null if the drawable can't be loaded, and setPlusPoints then hides the card.
     */
    private val plusIcon = getCompatDrawable(DesignR.drawable.ypay_ic_plus_11)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    private var plusPoints: Int = 0
    private var size: Size = Size.LARGE

    init {
        clipToPadding = true
        radius = resources.getDimension(DesignR.dimen.ypay_plus_points_view_radius)
        elevation = resources.getDimension(DesignR.dimen.ypay_plus_points_view_elevation)
        setContentPadding(
            resources.getDimension(DesignR.dimen.ypay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(DesignR.dimen.ypay_plus_points_view_vertical_padding).toInt(),
            resources.getDimension(DesignR.dimen.ypay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(DesignR.dimen.ypay_plus_points_view_vertical_padding).toInt(),
        )

        setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                DesignR.color.ypay_static_white,
                context.theme
            )
        )

        // The watcher is attached once here, so visibility follows every later text change.
        hideYandexPlusCardIfNoPlusPoints()
    }

    private fun createSpannablePlusText(
        plusPoints: Int,
        plusIcon: Drawable,
        size: Size
    ): SpannableString {
        // SHORT and LARGE pick different string resources, each formatted with the points count
        // and expected to contain the icon placeholder.
        val text = when (size) {
            Size.SHORT -> resources.getString(R.string.ypay_plus_points_refund_short, plusPoints)
            Size.LARGE -> resources.getString(R.string.ypay_plus_points_refund_full, plusPoints)
        }

        val span = ImageSpan(plusIcon, ImageSpan.ALIGN_BASELINE)
        // The span covers exactly the placeholder characters. If the placeholder starts at index
        // 10, the span runs from 10 to 16, because "{icon}" has 6 characters, and the icon is
        // drawn in place of that text.
        val start = text.indexOf(ICON_PLACEHOLDER)
        val end = start + "{icon}".length
        return SpannableString(text).apply {
            setSpan(
                span,
                start, end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Empty text means there is nothing to show, so the card is removed from layout (GONE) rather
     * than left as an empty white card.
     */
    private fun hideYandexPlusCardIfNoPlusPoints() {
        binding.plusText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
            }
        })
    }

    fun setPlusPoints(
        plusPoints: Int,
        size: Size
    ) {
        this.plusPoints = plusPoints
        this.size = size

        // Returns before the text is touched, so whatever text was set earlier stays in the
        // TextView while the card is hidden.
        if (plusPoints <= 0 || plusIcon == null) {
            hide()
            return
        }

        val text = createSpannablePlusText(plusPoints, plusIcon, size)

        // Gradient colours must match the chosen text form, because the short and full strings use
        // separate colour sets.
        val colors = when (size) {
            Size.SHORT -> UiConstants.PLUS_GRADIENT_COLORS_SHORT
            Size.LARGE -> UiConstants.PLUS_GRADIENT_COLORS
        }

        // If this changes the TextView text to a non-empty value, the watcher from init makes the
        // card VISIBLE again after an earlier hide.
        binding.plusText.setGradientText(text, colors)
        binding.plusText.requestLayout()
    }

    internal enum class Size {
        SHORT,
        LARGE;

        companion object {
            /**
             * MIN and SMALL buttons get the short text. MEDIUM, LARGE and MAX get the full text.
             */
            fun from(size: YandexPayButtonSizeRange): Size {
                return when (size) {
                    YandexPayButtonSizeRange.MIN,
                    YandexPayButtonSizeRange.SMALL -> SHORT

                    YandexPayButtonSizeRange.MEDIUM,
                    YandexPayButtonSizeRange.LARGE,
                    YandexPayButtonSizeRange.MAX -> LARGE
                }
            }
        }
    }

    private companion object {
        /**
         * Must equal the "{icon}" literal used for the span length, or the span end would be
         * wrong.
         */
        const val ICON_PLACEHOLDER = "{icon}"
    }
}
