/*
 * Feedback screen state: loading, or an error holding the binding failure.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

sealed interface FeedbackState {
    object Loading : FeedbackState
    data class Error(val error: Throwable) : FeedbackState
}
