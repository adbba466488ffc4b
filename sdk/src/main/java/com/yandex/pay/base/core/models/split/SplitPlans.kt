/*
 * Holds the list of plans with an optional default constructor; nothing here checks that it
 * matches any plan's constructorSplit.
 */
package com.yandex.pay.base.core.models.split

public data class SplitPlans(
    val defaultPlanConstructor: SplitPlanConstructor?,
    val plans: List<SplitPlan>,
)
