/*
 * Holds two optional callbacks: one picks a split plan by ConstructorId, the other toggles split.
 */
package com.yandex.pay.base.presentation.features.payment.adapter.split

import com.yandex.pay.feature.splitview.model.ConstructorId

data class SplitActionsContract(
    val splitPlanSelectHandler: ((ConstructorId) -> Unit)? = null,
    val splitSwitchHandler: ((isEnabled: Boolean) -> Unit)? = null,
)
