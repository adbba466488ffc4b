/*
 * Wraps the feedback screen's feedback state.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.backendfeedback

data class State(
    val feedbackState: FeedbackState
) {
    companion object {
        /**
         * The starting state, with feedback still Loading.
         */
        val INITIAL = State(
            feedbackState = FeedbackState.Loading
        )
    }
}
