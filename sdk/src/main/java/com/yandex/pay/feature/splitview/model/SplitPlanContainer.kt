/*
 * Groups one root split plan with optional nested plans, empty by default.
 */
package com.yandex.pay.feature.splitview.model

data class SplitPlanContainer(
    val rootSplitPlan: SplitPlan,
    val nestedPlans: List<SplitPlan> = emptyList(),
)
