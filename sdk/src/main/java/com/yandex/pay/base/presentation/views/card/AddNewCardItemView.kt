/*
 * Builds the "add new card" footer row of the card list. An outer FrameLayout holds a fixed-height
 * ConstraintLayout with side margins, and the footer binding is inflated into it. The ripple
 * foreground and the Button accessibility class go on the inflated root rather than the outer
 * frame. Click listeners are forwarded to that same root, so the ripple and the callback cover the
 * same area.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.base.databinding.YpayViewCardListItemFooterBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable

internal class AddNewCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Must be declared before binding, because property initializers run in declaration order and
     * the inflate call below needs this layout as its parent.
     */
    private val contentLayout = ConstraintLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.ypay_card_item_height)
        ).apply {
            val margin = resources.getDimensionPixelSize(R.dimen.ypay_grid_24)
            setMargins(margin, 0, margin, 0)
        }
    }.also { addView(it) }
    private val binding = YpayViewCardListItemFooterBinding.inflate(
        LayoutInflater.from(context),
        contentLayout,
    )

    init {
        binding.root.apply {
            setAccessibilityNodeClass(Button::class.java)
            foreground = getCompatDrawable(R.drawable.ypay_ripple_card)
        }
    }

    /**
     * The listener goes to binding.root, the view with the ripple, so the margin strips of the
     * outer frame don't react to taps.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }
}
