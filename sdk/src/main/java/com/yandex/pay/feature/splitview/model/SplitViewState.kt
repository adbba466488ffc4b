package com.yandex.pay.feature.splitview.model

import java.util.Currency

/**
 * isEnabled defaults to false, and the first-pay check yields false when no plan is selected.
 */
data class SplitViewState(
    val isEnabled: Boolean = false,
    val splitCurrency: Currency,
    val plansState: PlansState,
    val showSwitch: Boolean = true,
) {
    /**
     * Returns true if first pay is required for selected plan.
     */
    val isFirstPayRequiredForSelectedPlan: Boolean
        get() = plansState.selectedPlan?.isFirstPayRequired ?: false
}
