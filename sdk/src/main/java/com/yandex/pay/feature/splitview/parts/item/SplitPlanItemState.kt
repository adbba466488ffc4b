/*
 * Pairs one split plan with the shared split view state and its nested plan count, for a single
 * animated item.
 */
package com.yandex.pay.feature.splitview.parts.item

import com.yandex.pay.feature.splitview.anim.AnimatedItemState
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState

internal data class SplitPlanItemState(
    val plan: SplitPlan,
    val splitViewState: SplitViewState,
    val nestedPlansCount: Int = 0,
) : AnimatedItemState {
    /**
     * Identity is taken from the plan's uuid.
     */
    override val uuid: String
        get() = plan.uuid
}
