/*
 * Immutable data for one card row: its id, display state, optional amount and cashback, and a logo
 * URL paired with a network drawable resource. DefaultPlusCardView chooses its layout from state.
 */
package com.yandex.pay.core.widgets.plus.card

import androidx.annotation.DrawableRes
import com.yandex.pay.core.design.R

data class PlusCardInfo(
    val cardId: Id,
    val state: State,
    val cardAmount: Amount?,
    val cashback: Cashback?,
    val logoUrl: String?,
    @DrawableRes val cardNetworkImageRes: Int,
) {
    data class Id(val value: String)

    sealed interface State {
        object NeedOpen : State
        object Content : State
        object Error : State
        data class Unavailable(val sublineReasonText: String?) : State
    }

    data class Amount(val value: String)

    /**
     * The view shows percent when it is non-null, and amount otherwise.
     */
    data class Cashback(val amount: String, val percent: String?)

    companion object {
        /**
         * Placeholder card in the Error state, with no amount, cashback or logo URL.
         */
        val DEFAULT_STATE = PlusCardInfo(
            cardId = Id(""),
            state = State.Error,
            cardAmount = null,
            cashback = null,
            logoUrl = null,
            cardNetworkImageRes = R.drawable.ypay_ic_mir,
        )
    }
}
