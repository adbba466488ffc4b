package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

/**
 * Payment method selected by user.
 */
sealed interface SelectedPaymentMethod {
    /**
     * User card selected to proceed payment.
     *
     * @property cardId identifier of the selected card.
     */
    class Card(
        val cardId: UserCardInfo.Id
    ) : SelectedPaymentMethod

    /**
     * Plus card selected.
     */
    object PlusCard : SelectedPaymentMethod

    /**
     * New card selected.
     */
    object NewCard : SelectedPaymentMethod

    /**
     * SBP payment selected.
     */
    object SBP : SelectedPaymentMethod
}
