/*
 * Describes which payment flows are offered: split with its current state, and card as a plain
 * flag.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.core.models.split.SplitPlans

data class PaymentFlowDetails(
    val split: Split?,
    val card: Boolean
) {
    sealed interface Split {
        data class Available(val splitPlans: SplitPlans) : Split
        object NoScoring : Split
        object NoPhone : Split
    }
}
