/*
 * Maps a CartInfo onto the Content UI state. Items, currency, plus points and merchant are copied
 * over, while the total is rebuilt as a new Amount from amount.value.
 */
package com.yandex.pay.base.presentation.features.cart.impl.converters

import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartUiState

internal fun CartInfo.toCartUiState() = CartUiState.Content(
    totalAmount = Amount(this.amount.value),
    orderList = items,
    currencyCode = currencyCode,
    plusPoints = plusPoints,
    merchantName = merchant,
)
