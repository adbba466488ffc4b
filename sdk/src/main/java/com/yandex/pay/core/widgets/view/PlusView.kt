/*
 * Shows a Plus points block whose content depends on a single PlusStateView held in state. Each
 * assignment stores the value and calls render, which picks one of four show methods by the
 * state's enum. Each show method sets the binding root's visibility and, when the block is shown,
 * the points text and whether the title and explanation views appear.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.pay.core.widgets.databinding.YpayViewBasementPlusBinding
import com.yandex.pay.strings.R

public class PlusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: YpayViewBasementPlusBinding =
        YpayViewBasementPlusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * State of this view. Change it for different behaviors
     */
    public var state: PlusStateView = PlusStateView.DEFAULT_STATE
        set(value) {
            field = value
            // The default value given at construction does not pass through this setter, so the
            // inflated layout stays as it is until state is first assigned.
            render(value)
        }

    private fun render(state: PlusStateView) {
        when (state.viewState) {
            PlusStateView.State.PLUS_POINTS -> showPlusPoints(state.points)
            PlusStateView.State.ALMOST_LIMIT -> showAlmostLimit(state.points)
            PlusStateView.State.LIMIT_REACHED -> showLimitReached()
            PlusStateView.State.NO_LIMIT -> showNoLimit()
        }
    }

    private fun showAlmostLimit(points: Int) {
        with(binding) {
            root.visibility = VISIBLE
            // Same plural text as showPlusPoints with a period added. This is the only state that
            // shows the explanation view.
            this@with.ypayPlusPointsReturn.text = resources.getQuantityString(
                R.plurals.ypay_plus_points,
                points,
                points
            ).let { "%s.".format(it) }
            ypayTitleReturn.visibility = VISIBLE
            ypayPlusPointReturnWhy.visibility = VISIBLE
        }
    }

    private fun showLimitReached() {
        with(binding) {
            root.visibility = VISIBLE
            ypayPlusPointsReturn.text =
                context.getString(R.string.ypay_payment_plus_points_limit_reached)
            // GONE removes the title and explanation from the layout, so they take no space next
            // to the limit message.
            ypayTitleReturn.visibility = GONE
            ypayPlusPointReturnWhy.visibility = GONE
        }
    }

    private fun showNoLimit() {
        // Only the root is hidden, so texts set by earlier states remain in their views.
        binding.root.visibility = GONE
    }

    private fun showPlusPoints(points: Int) {
        with(binding) {
            root.visibility = VISIBLE
            ypayPlusPointsReturn.text = resources.getQuantityString(
                R.plurals.ypay_plus_points,
                points,
                points
            )
            ypayTitleReturn.visibility = VISIBLE
            ypayPlusPointReturnWhy.visibility = GONE
        }
    }
}
