/*
 * Shows a placeholder row while cards load: a ShimmerFrameLayout with the card row's height and
 * margins and a border background, inside an outer frame. Nothing is inflated into the shimmer
 * layout here. The outer frame itself carries the ripple and is clickable and focusable, unlike
 * the card rows, where these go on the inner root.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable

internal class CardLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Unlike the other rows, this layout is not added in its initializer; init adds it.
     */
    private val contentLayout: ShimmerFrameLayout = ShimmerFrameLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.ypay_card_item_height)
        ).apply {
            val margin = resources.getDimensionPixelSize(R.dimen.ypay_grid_24)
            setMargins(margin, 0, margin, 0)
        }
    }

    init {
        addView(contentLayout)

        ResourcesCompat.getDrawable(
            resources,
            R.drawable.ypay_bg_card_border,
            context.theme
        ).also {
            // The foreground is set on the outer frame, so the ripple spans the full width,
            // including the margin strips around the shimmer layout.
            foreground = getCompatDrawable(R.drawable.ypay_ripple_card)
            isClickable = true
            isFocusable = true
            // ResourcesCompat.getDrawable may return null, which would leave the shimmer layout
            // without a background.
            contentLayout.background = it
        }

    }
}
