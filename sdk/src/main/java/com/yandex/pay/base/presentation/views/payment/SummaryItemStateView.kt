/*
 * Immutable snapshot of the order summary row: load state, merchant, currency, raw sum string,
 * product count, and whether the row is clickable.
 */
package com.yandex.pay.base.presentation.views.payment

import com.yandex.pay.base.api.CurrencyCode

data class SummaryItemStateView(
    val summaryState: State,
    val merchantName: String?,
    val currencyCode: CurrencyCode,
    val orderSum: String,
    val isClickable: Boolean,
    val countProducts: Int,
) {

    enum class State {
        NORMAL,
        LOADING
    }

    companion object {
        /**
         * This is the placeholder used before data arrives; it is LOADING, so its empty sum is
         * never formatted.
         */
        val DEFAULT_STATE = SummaryItemStateView(
            summaryState = State.LOADING,
            merchantName = null,
            currencyCode = CurrencyCode.RUB,
            orderSum = "",
            isClickable = false,
            countProducts = 0
        )
    }
}
