/*
 * Immutable UI model for the payment bottom bar: legal text, pay button status and label, and the
 * Plus points widget.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.view.PlusStateView

data class BottomBarState(
    val legalTextType: LegalTextType,
    val hasConnections: Boolean,
    val buttonState: PayButtonState,
    val buttonClickText: PayButtonText,
    val plusPointsState: PlusStateView,
    val isPlusViewVisible: Boolean,
) {

    enum class PayButtonState {
        DISABLED,
        LOADING,
        ERROR,
        ENABLED
    }

    /**
     * The two split variants are chosen from a plan's first-payment flag in BasePaymentViewModel.
     */
    enum class LegalTextType {
        CARD,
        DEFAULT_SPLIT,
        CREDIT_SPLIT,
        SBP
    }

    enum class PayButtonText {
        PAY,
        CHECKOUT,
        CONTINUE,
        IN_PAYMENT
    }
}
