/*
 * Renders a SummaryItemStateView into the inflated summary layout. Assigning state calls render,
 * which fades the label and total out for LOADING. For NORMAL, updateLabel fills in the merchant,
 * dot, product count and accessory, and updateTotal formats the sum. The enabled flag follows
 * isClickable only in NORMAL; LOADING leaves it unchanged.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.base.databinding.YpayViewSummaryBinding
import com.yandex.pay.base.presentation.views.extentions.showAnimated
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.strings.R
import java.util.Currency

internal class SummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes,
) {

    /**
     * Inflates with this view as parent, so the layout's children attach directly under this
     * ConstraintLayout.
     */
    private val binding: YpayViewSummaryBinding =
        YpayViewSummaryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The initializer sets the backing field without calling the setter, so nothing is rendered
     * until the first assignment. Every later assignment re-renders, even if the new state equals
     * the current one.
     */
    @Volatile
    var state: SummaryItemStateView = SummaryItemStateView.DEFAULT_STATE
        set(value) {
            field = value
            render(value)
        }

    private fun render(summaryItemStateView: SummaryItemStateView) {
        when (summaryItemStateView.summaryState) {
            // Only the alpha values and the accessory change here; texts from an earlier NORMAL
            // render stay in the views.
            SummaryItemStateView.State.LOADING -> with(binding) {
                ypayTotal.alpha = 0f
                ypayContainerLabel.alpha = 0f
                ypayCardItemAccessoryImage.hide()
            }
            SummaryItemStateView.State.NORMAL -> {
                updateLabel(summaryItemStateView)
                updateTotal(summaryItemStateView)
            }
        }
    }

    private fun updateLabel(state: SummaryItemStateView) {
        binding.ypayContainerLabel.showAnimated()

        if (state.merchantName != null) {
            binding.ypayTitleMerchant.visibility = View.VISIBLE
            binding.ypayTitleDot.visibility = View.VISIBLE
            binding.ypayTitleMerchant.text = state.merchantName
        } else {
            binding.ypayTitleMerchant.visibility = View.GONE
            binding.ypayTitleDot.visibility = View.GONE
            binding.ypayTitleMerchant.text = ""
        }

        // Если список товаров есть то выводим их как продолжение строки чекаута
        if (state.countProducts > 0) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 3 selects the form for 3 and fills the placeholder with 3.
            binding.ypayTitleCountProducts.text = resources.getQuantityString(
                R.plurals.ypay_products, state.countProducts, state.countProducts)
            binding.ypayTitleCountProducts.visibility = View.VISIBLE
            binding.ypayCardItemAccessoryImage.visibility = View.VISIBLE
        } else {
            // This runs after the merchant branch, so the dot shows only when a merchant and at
            // least one product are both present.
            binding.ypayTitleDot.visibility = View.GONE
            binding.ypayTitleCountProducts.text = ""
            binding.ypayTitleCountProducts.visibility = View.GONE
            binding.ypayCardItemAccessoryImage.visibility = View.GONE
        }

        isEnabled = state.isClickable
    }

    private fun updateTotal(state: SummaryItemStateView) = with(binding.ypayTotal) {
        showAnimated()

        // Currency.getInstance throws IllegalArgumentException if the code's string is not an ISO
        // 4217 currency code.
        val currency = Currency.getInstance(state.currencyCode.toString())
        text = PriceFormatter.format(
            currency = currency,
            locale = context.currentLocale,
            value = state.orderSum
        )
    }
}
