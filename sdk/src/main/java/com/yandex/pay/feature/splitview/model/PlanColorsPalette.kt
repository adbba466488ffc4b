/*
 * Maps each split status to an Int, which a SplitPlan may hold as its paletteOverlay.
 */
package com.yandex.pay.feature.splitview.model

data class PlanColorsPalette(
    val colorMap: Map<SplitStatus, Int>
)
