/*
 * One scheduled payment of a plan: its status, its amount kept as text and its java.util.Date
 * moment.
 */
package com.yandex.pay.base.core.models.split

import java.util.Date

public data class SplitPlanPayment(
    val status: SplitPlanPaymentStatus,
    val amount: String,
    val datetime: Date,
)
