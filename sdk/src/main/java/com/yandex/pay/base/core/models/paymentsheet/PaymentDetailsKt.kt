/*
 * Extracts split plans only when split is available; every other state, including null, yields
 * null.
 */
@file:JvmName("PaymentDetailsKt")

package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.core.models.paymentsheet.PaymentFlowDetails.Split
import com.yandex.pay.base.core.models.split.SplitPlans

internal fun PaymentFlowDetails.Split?.getSplitPlans(): SplitPlans? {
    return when (this) {
        Split.NoScoring,
        Split.NoPhone -> {
            null
        }

        is Split.Available -> {
            splitPlans
        }

        // The receiver is nullable, so this branch is needed for the when to be exhaustive.
        null -> {
            null
        }
    }
}
