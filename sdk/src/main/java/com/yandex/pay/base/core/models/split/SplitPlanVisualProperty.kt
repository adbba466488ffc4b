/*
 * Four display strings for a plan: a title, a short title, a next-date description and a
 * next-payments description.
 */
package com.yandex.pay.base.core.models.split

public data class SplitPlanVisualProperty(
    val nextDateDescription: String,
    val nextPaymentsDescription: String,
    val title: String,
    val shortTitle: String,
)
