/*
 * Error screen side effects; SnackBar holds a string resource id and duration.
 */
package com.yandex.pay.token.presentation.features.paymentflow.result

import androidx.annotation.StringRes

sealed interface PaymentResultErrorSideEffect {
    class SnackBar(@StringRes val message: Int, val duration: Int) : PaymentResultErrorSideEffect
}
