/*
 * Lists the row kinds the cashback adapter renders: a header, a cashback content row, and a
 * loyalty conditions row that carries its click action.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackContentState

internal sealed interface CashbackItemAdapterContract {
    object HeaderItem : CashbackItemAdapterContract
    data class CashbackItemState(
        val state: CashbackContentState,
    ) : CashbackItemAdapterContract

    /**
     * This is not a data class, so two instances holding the same lambda are still unequal.
     */
    class LoyaltyConditionsItemState(
        val onItemClicked: () -> Unit
    ) : CashbackItemAdapterContract
}
