package com.yandex.pay.base.presentation.features.payment

import androidx.annotation.StringRes
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.SplitViewState

/**
 * Global screen state of payments sheet.
 *
 * @property stateView current screen view state: loading or content.
 * @property selectedPaymentMethod currently selected payment method for a payment: plus card, user card, new card.
 * @property splitViewState current state of split payments.
 * @property plusCard plus card input.
 * @property cards user card inputs.
 * @property summaryState summary state.
 * @property unavailableSplit set when split payment is unavailable.
 */
data class PaymentContentState(
    val stateView: StateView,
    val selectedPaymentMethod: SelectedPaymentMethod,
    val splitViewState: SplitViewState? = null,
    val plusCard: PlusCardInfo? = null,
    val cards: List<UserCardInfo>,
    val summaryState: SummaryItemStateView,
    val unavailableSplit: UnavailableSplit? = null
) {
    /**
     * Switches the sheet between the loading view and the content.
     */
    enum class StateView {
        CONTENT,
        LOADING
    }

    /**
     * Presence of this object marks split as unavailable even when textRes is null; a null textRes
     * only means no message resource is given.
     */
    data class UnavailableSplit(
        @StringRes val textRes: Int? = null
    )

    companion object {
        /**
         * Initial state before data arrives: LOADING, with NewCard selected because the empty card
         * list holds no id for Card, and unavailableSplit null.
         */
        val DEFAULT_STATE = PaymentContentState(
            stateView = StateView.LOADING,
            selectedPaymentMethod = SelectedPaymentMethod.NewCard,
            splitViewState = null,
            plusCard = null,
            cards = emptyList(),
            summaryState = SummaryItemStateView.DEFAULT_STATE,
        )
    }
}
