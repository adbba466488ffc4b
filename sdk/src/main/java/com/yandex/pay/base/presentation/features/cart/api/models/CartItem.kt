/*
 * Models cart lines as a closed set of kinds that share amount and currency. Each subclass fixes
 * its own sortIndex, giving a rank per kind: item 0, coupon 1, discount 2, shipping 3.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

import com.yandex.pay.base.api.CurrencyCode

/**
 * Quantity and description default to null, and only Item passes a quantity.
 */
sealed class CartItem(
    val amount: Amount,
    val currencyCode: CurrencyCode,
    internal val sortIndex: Int,
    val quantity: Quantity? = null,
    val description: String? = null,
) {

    /**
     * Named product line, and the only kind with a required quantity.
     */
    class Item(
        val name: String,
        amount: Amount,
        currencyCode: CurrencyCode,
        quantity: Quantity,
    ) : CartItem(
        amount = amount,
        currencyCode = currencyCode,
        sortIndex = 0,
        quantity = quantity,
    )

    /**
     * Unlike Item, a coupon's name may be null.
     */
    class Coupon(
        val name: String?,
        amount: Amount,
        currencyCode: CurrencyCode,
    ) : CartItem(
        amount = amount,
        currencyCode = currencyCode,
        sortIndex = 1,
    )

    class Discount(
        val name: String?,
        amount: Amount,
        currencyCode: CurrencyCode,
    ) : CartItem(
        amount = amount,
        currencyCode = currencyCode,
        sortIndex = 2,
    )

    /**
     * Shipping carries no name, only amount and currency.
     */
    class Shipping(
        amount: Amount,
        currencyCode: CurrencyCode,
    ) : CartItem(
        amount = amount,
        currencyCode = currencyCode,
        sortIndex = 3,
    )
}
