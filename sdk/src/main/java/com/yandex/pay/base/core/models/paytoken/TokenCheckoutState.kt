/*
 * Models checkout progress as a closed set of states; only Error carries data, its cause.
 */
package com.yandex.pay.base.core.models.paytoken

sealed interface TokenCheckoutState {
    object NotStart : TokenCheckoutState
    object InProgress : TokenCheckoutState
    data class Error(val exception: Throwable) : TokenCheckoutState
    object Success : TokenCheckoutState
}
