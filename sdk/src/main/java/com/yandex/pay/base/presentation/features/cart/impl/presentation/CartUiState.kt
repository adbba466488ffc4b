/*
 * Two states the cart screen renders: a loading placeholder sized by item count, or loaded content
 * with items, total, currency, optional plus points and merchant.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints

sealed interface CartUiState {
    /**
     * itemCount sets how many shimmer rows CartFragment shows.
     */
    data class ShimmerContent(
        val itemCount: Int
    ) : CartUiState
    data class Content(
        val totalAmount: Amount,
        var orderList: List<CartItem>,
        val currencyCode: CurrencyCode,
        val plusPoints: PlusPoints?,
        val merchantName: Merchant?
    ) : CartUiState
}
