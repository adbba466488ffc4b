/*
 * Events for the payment screen: an error with string and drawable resource IDs and a display
 * duration, or a signal to start payment processing.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed interface SideEffect {

    class Error(
        @get:StringRes
        val errorMessage: Int,
        @get:DrawableRes
        val icon: Int,
        val duration: Int
    ) : SideEffect

    object StartPaymentProcessor : SideEffect
}
