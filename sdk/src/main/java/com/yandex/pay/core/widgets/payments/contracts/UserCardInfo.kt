package com.yandex.pay.core.widgets.payments.contracts

import androidx.annotation.DrawableRes

/**
 * Represents a card state view
 *
 * @param cardId The unique ID of the card
 * @param bankLogo Logo of the bank related to this card
 * @param last4Digits Card number last 4 digits
 * @param cardNetwork Card payment system name
 * @param cardNetworkImageRes Card payment system image resource
 */
data class UserCardInfo(
    val cardId: Id,
    val bankLogo: BankLogo?,
    val last4Digits: String,
    val cardNetwork: String,
    @DrawableRes val cardNetworkImageRes: Int
) {
    /**
     * Wrapping the ID gives it its own type, so it cannot be mixed up with other strings, and
     * equality compares the wrapped value.
     */
    data class Id(val value: String)
    /**
     * A logo may be missing here or at the bankLogo field.
     */
    data class BankLogo(val lightLogoUrl: String?)

    /**
     * Accessory item possible state.
     *
     * [SELECTED] - accessory must be visible and selected
     * [UNSELECTED] - accessory must be visible and unselected
     * [LOCKED] - accessory must be in loading state
     */
    enum class AccessoryState {
        /**
         * UserCardContract defaults to UNSELECTED.
         */
        SELECTED, UNSELECTED, LOCKED
    }
}
