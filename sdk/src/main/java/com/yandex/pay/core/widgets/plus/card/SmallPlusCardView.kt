/*
 * Small tile that shows one Plus card in one of four states from PlusCardInfo.State. render loads
 * the logo, picks a show method for the state and stores the state, and setup makes the click area
 * report the stored state's card id. The same inflated views are reused across renders, so each
 * show method sets the visibility, text and color of the views it uses instead of relying on
 * layout defaults.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayViewPlusCardSmallBinding

internal class SmallPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: YpayViewPlusCardSmallBinding
    private lateinit var state: PlusCardStateView

    init {
        binding = YpayViewPlusCardSmallBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Rendering a default state here assigns state, so the lateinit read in the click listener
        // cannot fail before the first outside render.
        render(PlusCardStateView.DEFAULT_STATE)
    }

    private fun showContent(
        stateView: PlusCardInfo,
        isSelected: Boolean,
    ) {
        with(binding) {
            if (stateView.cashback != null) {
                ypayPlusCardSmallBadge.visibility = View.VISIBLE
                // The badge shows the percentage text and falls back to the amount when percent is
                // null.
                ypayPlusCardSmallBadge.text = stateView.cashback.percent
                    ?: stateView.cashback.amount
            } else {
                ypayPlusCardSmallBadge.visibility = View.GONE
            }
            if (stateView.cardAmount != null) {
                ypayPlusCardSmallContainerSubtitle.visibility = View.VISIBLE
                // The arrow icon belongs to the NeedOpen and Error states, so it is hidden here in
                // case one of those was rendered before.
                ypayPlusCardSmallSubtitleIco.visibility = View.GONE
                ypayPlusCardSmallSubtitle.text = stateView.cardAmount.value
                ypayPlusCardSmallSubtitle.setTextColor(
                    context.getColor(R.color.ypay_default_500)
                )
            } else {
                ypayPlusCardSmallContainerSubtitle.visibility = View.GONE
            }
            // Only the Content state can show the selected frame; every other state resets to the
            // plain container drawable.
            if (isSelected) {
                ypayPlusCardSmallBackground.background = context.getCompatDrawable(
                    R.drawable.ypay_box_main_container_selected
                )
            } else {
                ypayPlusCardSmallBackground.background = context.getCompatDrawable(
                    R.drawable.ypay_box_main_container
                )
            }
        }
    }

    private fun showError() = with(binding) {
        ypayPlusCardSmallBackground.background = context.getCompatDrawable(
            R.drawable.ypay_box_main_container
        )
        // The container and the subtitle are both forced visible because an earlier Content render
        // may have hidden the container.
        ypayPlusCardSmallContainerSubtitle.visibility = View.VISIBLE
        ypayPlusCardSmallSubtitle.visibility = View.VISIBLE
        ypayPlusCardSmallSubtitle.text =
            context.getString(com.yandex.pay.strings.R.string.ypay_something_wrong)
        ypayPlusCardSmallSubtitle.setTextColor(
            context.getColor(R.color.ypay_text_negative)
        )
        ypayPlusCardSmallSubtitleIco.visibility = View.VISIBLE
        ypayPlusCardSmallSubtitleIco.loadImage(
            R.drawable.ypay_ic_arrow,
        )
    }

    private fun showNeedOpen() = with(binding) {
        ypayPlusCardSmallBackground.background = context.getCompatDrawable(
            R.drawable.ypay_box_main_container
        )
        ypayPlusCardSmallBadge.visibility = View.GONE
        ypayPlusCardSmallContainerSubtitle.visibility = View.VISIBLE
        ypayPlusCardSmallSubtitle.visibility = View.VISIBLE
        ypayPlusCardSmallSubtitle.text = context.getString(com.yandex.pay.strings.R.string.ypay_open)
        ypayPlusCardSmallSubtitle.setTextColor(
            context.getColor(R.color.ypay_default_500)
        )
        ypayPlusCardSmallSubtitleIco.visibility = View.VISIBLE
        ypayPlusCardSmallSubtitleIco.loadImage(
            R.drawable.ypay_ic_arrow,
        )
    }

    private fun showUnavailable(sublineReasonText: String?) = with(binding) {
        ypayPlusCardSmallBackground.background = context.getCompatDrawable(
            R.drawable.ypay_box_main_container
        )
        ypayPlusCardSmallContainerSubtitle.visibility = View.VISIBLE
        ypayPlusCardSmallSubtitleIco.visibility = View.GONE
        ypayPlusCardSmallBadge.visibility = View.GONE
        ypayPlusCardSmallSubtitle.setTextColor(
            context.getColor(R.color.ypay_default_500)
        )
        // A null reason falls back to the generic unavailable string.
        ypayPlusCardSmallSubtitle.text = sublineReasonText ?: context.getString(
            com.yandex.pay.strings.R.string.ypay_card_unavailable
        )
    }

    /**
     * Each call restyles the card for the new state, so the same view can be rendered again as
     * data changes, for example going from Content to Error.
     */
    fun render(state: PlusCardStateView) {
        binding.ypayPlusCardSmallLogo.loadImage(
            state.info.logoUrl,
            state.info.cardNetworkImageRes
        )
        when (state.info.state) {
            is PlusCardInfo.State.Content -> showContent(state.info, state.isSelected)
            PlusCardInfo.State.NeedOpen -> showNeedOpen()
            PlusCardInfo.State.Error -> showError()
            is PlusCardInfo.State.Unavailable -> showUnavailable(
                (state.info.state as PlusCardInfo.State.Unavailable).sublineReasonText
            )
        }
        // This is stored after the views are updated, and the click listener reads it at click
        // time, so a click always reports the most recently rendered card.
        this.state = state
    }

    fun setup(
        cardSelectionHandler: (PlusCardInfo.Id) -> Unit
    ) {
        // The card id is read when the click happens rather than captured here, so one call to
        // setup stays correct across later renders.
        binding.ypayPlusCardSmallData.setOnClickListener {
            cardSelectionHandler.invoke(state.info.cardId)
        }
    }
}
