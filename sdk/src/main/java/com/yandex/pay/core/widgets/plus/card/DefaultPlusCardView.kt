/*
 * Draws one card row from a PlusCardStateView and reports clicks on it. render loads the logo,
 * then picks one of four show methods based on the card's state. Each show method sets which of
 * the radio icon, action button, cashback badge and subline text are visible, and what text and
 * colour they have. render then stores the state it drew. setup adds a click listener on the root
 * that reads the stored state at click time, so a click reports the card id that was drawn most
 * recently.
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
import com.yandex.pay.core.design.extensions.setGradientText
import com.yandex.pay.core.widgets.databinding.YpayViewPlusCardBigBinding
import com.yandex.pay.strings.R as CoreStringsR

internal class DefaultPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The layout is inflated with attachToParent set to true, so its views become children of this
     * FrameLayout, and binding.root is the view that setup makes clickable.
     */
    private var binding: YpayViewPlusCardBigBinding
    /**
     * Only render sets this field. Because init calls render, it holds a value before any click
     * listener added by setup can read it.
     */
    private lateinit var state: PlusCardStateView
    /**
     * Start and end colours for the gradient subline that showNeedOpen draws.
     */
    private val textGradients: IntArray

    init {
        binding = YpayViewPlusCardBigBinding
            .inflate(LayoutInflater.from(context), this, true)
        textGradients = intArrayOf(
            context.getColor(R.color.ypay_text_plus_text_start),
            context.getColor(R.color.ypay_text_plus_text_end)
        )
        // Draws the placeholder Error card, so the view has content and state is set before any
        // real data arrives.
        render(PlusCardStateView.DEFAULT_STATE)
    }

    /**
     * A usable card shows a radio icon in place of the action button, checked or unchecked
     * according to isSelected.
     */
    private fun showContent(stateView: PlusCardInfo, isSelected: Boolean) {
        with(binding) {
            ypayPlusCardButton.visibility = View.GONE
            if (stateView.cashback != null) {
                // Percent takes priority over amount. For example, Cashback(amount = "150",
                // percent = "5%") shows "5%", and with percent = null it shows "150".
                ypayCashbackBadge.text = stateView.cashback.percent ?: stateView.cashback.amount
                ypayCashbackBadge.visibility = View.VISIBLE
            } else {
                ypayCashbackBadge.visibility = View.GONE
            }
            if (stateView.cardAmount != null) {
                ypayPlusCardSublineText.visibility = View.VISIBLE
                ypayPlusCardSublineText.text = stateView.cardAmount.value
                // The colour is set here because showError and showUnavailable also change the
                // colour of this same view.
                ypayPlusCardSublineText.setTextColor(context.getColor(R.color.ypay_default_500))
            } else {
                ypayPlusCardSublineText.visibility = View.GONE
            }
            ypayPlusCardRadioAccessoryState.visibility = View.VISIBLE
            if (isSelected) {
                ypayPlusCardRadioAccessoryState.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_checked)
                )
            } else {
                ypayPlusCardRadioAccessoryState.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked)
                )
            }
        }
    }

    /**
     * Shows a reload button in place of the radio icon, with a generic message in the negative
     * colour. The root click listener still reports this card's id.
     */
    private fun showError() {
        with(binding) {
            ypayPlusCardRadioAccessoryState.visibility = View.GONE
            ypayPlusCardButton.visibility = View.VISIBLE
            ypayCardPlusButtonText.text = context.getString(CoreStringsR.string.ypay_reload)
            ypayPlusCardSublineText.setTextColor(context.getColor(R.color.ypay_text_negative))
            ypayPlusCardSublineText.text = context.getString(CoreStringsR.string.ypay_something_wrong)
            ypayPlusCardSublineText.visibility = View.VISIBLE
            ypayCashbackBadge.visibility = View.GONE
        }
    }

    /**
     * For a card that still needs opening, cashback appears in the gradient subline, formatted
     * through a string resource, instead of in the badge.
     */
    private fun showNeedOpen(state: PlusCardInfo) {
        with(binding) {
            ypayPlusCardButton.visibility = View.VISIBLE
            ypayPlusCardRadioAccessoryState.visibility = View.GONE
            ypayPlusCardButton.visibility = View.VISIBLE
            ypayCardPlusButtonText.text = resources.getString(CoreStringsR.string.ypay_open)
            ypayCashbackBadge.visibility = View.GONE
            if (state.cashback != null) {
                ypayPlusCardSublineText.setGradientText(
                    resources.getString(
                        CoreStringsR.string.ypay_cart_cashback,
                        state.cashback.percent ?: state.cashback.amount,
                    ),
                    textGradients
                )
                ypayPlusCardSublineText.visibility = View.VISIBLE
            } else {
                ypayPlusCardSublineText.visibility = View.GONE
            }
        }
    }

    /**
     * Shows a locked radio icon. The subline shows the given reason, or a default "unavailable"
     * string when the reason is null.
     */
    private fun showUnavailable(sublineReasonText: String?) {
        with(binding) {
            ypayPlusCardRadioAccessoryState
                .setImageDrawable(context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_locked))
            ypayPlusCardRadioAccessoryState.visibility = View.VISIBLE
            ypayPlusCardButton.visibility = View.GONE
            ypayPlusCardSublineText.setTextColor(context.getColor(R.color.ypay_default_500))
            ypayPlusCardSublineText.visibility = View.VISIBLE
            ypayPlusCardSublineText.text =
                sublineReasonText ?: context.getString(CoreStringsR.string.ypay_card_unavailable)
            ypayCashbackBadge.visibility = View.GONE
        }
    }

    /**
     * Loads the logo URL, with the network drawable passed as the other image argument, before the
     * state-specific views are set, and stores the state last.
     */
    fun render(state: PlusCardStateView) = with(binding) {
        ypayCardPlusLogo.loadImage(state.info.logoUrl, state.info.cardNetworkImageRes)
        when (state.info.state) {
            is PlusCardInfo.State.Content -> showContent(state.info, state.isSelected)
            PlusCardInfo.State.NeedOpen -> showNeedOpen(state.info)
            PlusCardInfo.State.Error -> showError()
            is PlusCardInfo.State.Unavailable -> {
                showUnavailable((state.info.state as PlusCardInfo.State.Unavailable).sublineReasonText)
            }
        }
        // The click listener reads this field when a click happens, so rendering again does not
        // require calling setup again.
        this@DefaultPlusCardView.state = state
    }

    /**
     * Only one listener exists on the root, so each call to setup replaces the previous callback.
     */
    fun setup(onClickAction: (PlusCardInfo.Id) -> Unit) {
        binding.root.setOnClickListener {
            onClickAction(state.info.cardId)
        }
    }
}
