/*
 * Immutable model of one split payment plan: an id, a total sum kept as text, display texts, an
 * annotation, a constructor reference and the list of scheduled payments.
 */
package com.yandex.pay.base.core.models.split

public data class SplitPlan(
    val id: String,
    val sum: String,
    val productType: String,
    val visualProperties: SplitPlanVisualProperty,
    val annotation: SplitPlanAnnotation,
    val constructorSplit: SplitPlanConstructor,
    val payments: List<SplitPlanPayment>,
)
