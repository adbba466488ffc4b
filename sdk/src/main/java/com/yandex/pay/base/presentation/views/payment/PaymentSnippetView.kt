/*
 * Shows one payment row (a loading shimmer, an info row, a card, an add-card action or a Plus
 * points balance) inside a single inflated layout. Callers pass a State to update, which hands it
 * to one show method per state. Each show method sets the view's clickability, animates the icon,
 * text, label, accessory and shimmer children in or out, then fills in their content. The view
 * starts in Loading, and later updates reuse the same child views, so anything a show method does
 * not set keeps what an earlier state gave it.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.pay.base.databinding.YpayViewPaymentSnippetBinding
import com.yandex.pay.base.presentation.views.UiConstants
import com.yandex.pay.base.presentation.views.extentions.changeVisibilityAnimated
import com.yandex.pay.base.presentation.views.extentions.hideAnimated
import com.yandex.pay.base.presentation.views.extentions.showAnimated
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.design.extensions.setGradientText
import com.yandex.pay.strings.R as CoreStrings

class PaymentSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument inflate puts the layout's views directly into this ConstraintLayout; the
     * binding is created before init runs, so init and update can reach the children.
     */
    private val binding: YpayViewPaymentSnippetBinding =
        YpayViewPaymentSnippetBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The grid dimension is truncated from float pixels to Int and used as equal top and
        // bottom padding, with no horizontal padding.
        context.getDimension(R.dimen.ypay_grid_16).toInt().let { verticalPadding ->
            setPadding(0, verticalPadding, 0, verticalPadding)
        }

        // Starting in Loading keeps the shimmer visible until the first real state arrives.
        update(State.Loading)
    }

    /**
     * This is a plain interface rather than a sealed one, so the when in update compiles as a
     * statement and does nothing for any other implementation.
     */
    interface State {

        object Loading : State

        data class Info(
            val label: String,
            val text: String,
            val icon: String,
            val isClickable: Boolean
        ) : State

        data class Card(
            val text: String,
            val bankLogoUrl: String?,
            val isClickable: Boolean,
            val cardAccessibilityDescription: String
        ) : State

        object AddNewCard : State

        data class PlusPoints(
            val plusPoints: Int,
            val isClickable: Boolean
        ) : State {
            companion object {
                /**
                 * Sentinel plusPoints value that setPlusPoints shows as the limit-reached text
                 * instead of a count.
                 */
                const val LIMIT_REACHED = -1
            }
        }
    }

    /**
     * The unknown-bank drawable goes along with the URL when there is one, and is shown directly
     * when the URL is null.
     */
    private fun setCardLogo(view: ImageView, bankLogoUrl: String?) {
        if (bankLogoUrl != null) {
            view.loadImage(bankLogoUrl, R.drawable.ypay_ic_unknown_bank)
        } else {
            view.loadImage(R.drawable.ypay_ic_unknown_bank)
        }
    }

    private fun TextView.setPlusPoints(state: State.PlusPoints) {
        if (state.plusPoints == State.PlusPoints.LIMIT_REACHED) {
            setGradientText(
                text = context.getString(CoreStrings.string.ypay_payment_plus_points_limit_reached),
                colorsArray = UiConstants.PLUS_GRADIENT_COLORS
            )
        } else {
            // The count is both the plural selector and the format argument: for 5, the quantity
            // form for 5 is picked and 5 is formatted into it.
            setGradientText(
                text = resources.getQuantityString(
                    CoreStrings.plurals.ypay_plus_points,
                    state.plusPoints,
                    state.plusPoints
                ),
                colorsArray = UiConstants.PLUS_GRADIENT_COLORS
            )
        }
    }

    /**
     * The label is hidden at once rather than animated, while the other children animate out and
     * the shimmer animates in.
     */
    private fun showLoading(viewBinding: YpayViewPaymentSnippetBinding) = with(viewBinding) {
        ypayLabel.hide()
        ypayShimmer.showAnimated()
        ypayIcon.hideAnimated()
        ypayText.hideAnimated()
        ypayAccessoryImage.hideAnimated()
    }

    private fun showCard(
        viewBinding: YpayViewPaymentSnippetBinding,
        state: State.Card
    ) {
        isClickable = state.isClickable
        viewBinding.ypayIcon.showAnimated()
        viewBinding.ypayText.showAnimated()
        viewBinding.ypayLabel.showAnimated()
        // The accessory image shows only when the row is clickable, passing 400L to
        // changeVisibilityAnimated.
        viewBinding.ypayAccessoryImage.changeVisibilityAnimated(state.isClickable, 400L)
        // INVISIBLE rather than hideAnimated's default keeps the shimmer's layout space.
        viewBinding.ypayShimmer.hideAnimated(visibility = View.INVISIBLE)
        viewBinding.ypayLabel.setText(CoreStrings.string.ypay_card_item_label)
        setCardLogo(viewBinding.ypayIcon, state.bankLogoUrl)
        viewBinding.ypayText.text = state.text
        // Accessibility reads cardAccessibilityDescription instead of the displayed text.
        viewBinding.ypayText.contentDescription = state.cardAccessibilityDescription
    }

    private fun showInfoCard(
        viewBinding: YpayViewPaymentSnippetBinding,
        state: State.Info
    ) {
        isClickable = state.isClickable
        viewBinding.ypayIcon.showAnimated()
        viewBinding.ypayText.showAnimated()
        viewBinding.ypayLabel.showAnimated()
        viewBinding.ypayAccessoryImage.changeVisibilityAnimated(state.isClickable, 400L)
        viewBinding.ypayShimmer.hideAnimated(visibility = View.INVISIBLE)
        viewBinding.ypayIcon.loadImage(state.icon)
        // The icon's description embeds the label, so the image is announced together with the
        // row's label.
        viewBinding.ypayIcon.contentDescription =
            context.getString(CoreStrings.string.ypay_info_image_description, state.label)
        viewBinding.ypayLabel.text = state.label
        viewBinding.ypayText.text = state.text
    }

    private fun showPlusPoints(
        viewBinding: YpayViewPaymentSnippetBinding,
        state: State.PlusPoints
    ) {
        isClickable = state.isClickable
        viewBinding.ypayIcon.showAnimated()
        viewBinding.ypayText.showAnimated()
        viewBinding.ypayLabel.showAnimated()
        viewBinding.ypayShimmer.hideAnimated(visibility = View.INVISIBLE)
        // The shimmer and accessory steps come in a different order here than in showCard and
        // showInfoCard, but they set the same end state.
        viewBinding.ypayAccessoryImage.changeVisibilityAnimated(state.isClickable, 400L)
        viewBinding.ypayIcon.loadImage(R.drawable.ypay_ic_plus_13)
        viewBinding.ypayLabel.setText(CoreStrings.string.ypay_cashback_label)
        viewBinding.ypayText.setPlusPoints(state)
    }

    private fun showAddNewCard(viewBinding: YpayViewPaymentSnippetBinding) {
        // The add-card row is always clickable and always shows the accessory, with no flag from
        // the state.
        isClickable = true
        viewBinding.ypayLabel.hide()
        // The shimmer uses hideAnimated's default visibility here, unlike the INVISIBLE used by
        // the other content states.
        viewBinding.ypayShimmer.hideAnimated()
        viewBinding.ypayIcon.showAnimated()
        viewBinding.ypayText.showAnimated()
        viewBinding.ypayAccessoryImage.showAnimated()
        viewBinding.ypayText.setText(CoreStrings.string.ypay_payment_card_list_new_card_action)
        viewBinding.ypayIcon.loadImage(R.drawable.ypay_ic_add_card)
        viewBinding.ypayIcon.contentDescription =
            context.getString(CoreStrings.string.ypay_add_card_image_description)
    }

    /**
     * This is the only public entry point: each of the five known states goes to its show method,
     * and any other State implementation changes nothing.
     */
    fun update(state: State) {
        when (state) {
            is State.Loading -> showLoading(binding)
            is State.Info -> showInfoCard(binding, state)
            is State.Card -> showCard(binding, state)
            is State.AddNewCard -> showAddNewCard(binding)
            is State.PlusPoints -> showPlusPoints(binding, state)
        }
    }
}
