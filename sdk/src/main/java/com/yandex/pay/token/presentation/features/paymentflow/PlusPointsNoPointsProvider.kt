/*
 * Supplies the fixed no-points plus points state as a no-argument function for cashback mapping.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.presentation.features.payment.PlusPointsState

internal object PlusPointsNoPointsProvider : () -> PlusPointsState {
    override fun invoke(): PlusPointsState = PlusPointsState.NoPoints
}
