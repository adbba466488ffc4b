/*
 * Groups three text values (payment, loan and fee) that a SplitPlan carries as its annotation.
 */
package com.yandex.pay.base.core.models.split

public data class SplitPlanAnnotation(
    val payment: String,
    val loan: String,
    val fee: String,
)
