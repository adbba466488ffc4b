/*
 * Turns payment-screen intents into state updates by building a reducer from the call's arguments
 * and the view model, then handing it to the intent context's reducer. Card, Plus card and
 * split-toggle clicks each map to exactly one reducer. Errors are the one case that branches on
 * input, and only one branch goes through the context.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

internal suspend fun reduceCardClick(
    intentContext: IntentContext<State, PaymentSideEffect>,
    cardId: UserCardInfo.Id,
    model: PaymentViewModel,
) {
    intentContext.reducer(CardClickReducer(cardId, model))
}

internal suspend fun reducePlusCardClick(
    intentContext: IntentContext<State, PaymentSideEffect>,
    model: PaymentViewModel,
) {
    intentContext.reducer(PaymentViewModelOnPlusCardClickReducer(model))
}

internal suspend fun reduceSplitEnableClick(
    intentContext: IntentContext<State, PaymentSideEffect>,
    isEnabled: Boolean,
    model: PaymentViewModel,
) {
    // isEnabled is the toggle's new value, not a request to flip it. The reducer writes it as
    // given, so repeating the same click leaves the split state as it was.
    intentContext.reducer(PaymentViewModelOnSplitEnableClickReducer(isEnabled, model))
}

/**
 * The fatal branch never calls intentContext, so any state change for it depends on the model's
 * own handling.
 */
internal suspend fun reduceErrorAction(
    intentContext: IntentContext<State, PaymentSideEffect>,
    error: Throwable,
    model: PaymentViewModel,
) {
    // Only a missing network counts as recoverable, and there the loading flag is just cleared.
    // Every other throwable, including other NetworkException subtypes, goes to the model's fatal
    // path.
    when (error) {
        is NetworkException.MissingNetworkException ->
            intentContext.reducer(PaymentViewModelReduceErrorReducer)
        else ->
            model.reduceFatalError(error)
    }
}
