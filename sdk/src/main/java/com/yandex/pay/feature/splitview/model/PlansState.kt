/*
 * Holds plan containers and the chosen constructor id, and derives a flat plan list and the
 * selected plan on each read.
 */
package com.yandex.pay.feature.splitview.model

data class PlansState(
    val selectedConstructor: ConstructorId?,
    val planContainers: List<SplitPlanContainer>
) {
    /**
     * Each container adds its nested plans, then its root plan.
     */
    val allPlans: List<SplitPlan> get() = planContainers
        .map { it.nestedPlans + it.rootSplitPlan }
        .flatten()

    /**
     * The first match wins; a null selection or no match gives null.
     */
    val selectedPlan: SplitPlan? get() = allPlans
        .firstOrNull { it.constructorId == selectedConstructor }
}
