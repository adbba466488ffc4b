package com.yandex.pay.base.presentation.features.payment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.pay.feature.splitview.model.SplitPlan

/**
 * Side effects events to notify listener about payment process and result.
 */
sealed interface PaymentSideEffect {
    /**
     * Payment process should be started now.
     */
    object PaymentProcess : PaymentSideEffect

    /**
     * Split payment process should be started now.
     *
     * @property splitPlan split payment plan
     */
    data class SplitPaymentProcess(
        val splitPlan: SplitPlan
    ) : PaymentSideEffect

    /**
     * Some errors are occurred.
     *
     * @property errorMessage error message to show.
     * @property icon icon to show.
     * @property duration display duration.
     */
    class Error(
        @StringRes val errorMessage: Int,
        @DrawableRes val icon: Int,
        val duration: Int
    ) : PaymentSideEffect
}
