/*
 * Describes one payment of a plan: its status, its amount as text and its timestamp.
 */
package com.yandex.pay.feature.splitview.model

import java.util.Date

data class SplitPayment(
    val status: SplitStatus,
    val amount: String,
    val datetime: Date,
)
