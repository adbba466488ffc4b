/*
 * Wraps a point count into the almost-limit plus points state, passed as a plain function to
 * cashback mapping.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.PlusPointsState

internal object AlmostLimitPlusPointsFactory : (Int) -> PlusPointsState {
    override fun invoke(points: Int): PlusPointsState = PlusPointsState.AlmostLimit(points)
}
