/*
 * Models the backend feedback area as either Loading or SuccessContent, whose bank logo may be
 * null.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import com.yandex.pay.base.core.models.cards.BankLogo

/**
 * Describe user's payment info state
 */
sealed interface ContentState {

    object Loading : ContentState

    data class SuccessContent(
        val bankLogo: BankLogo?
    ) : ContentState
}
