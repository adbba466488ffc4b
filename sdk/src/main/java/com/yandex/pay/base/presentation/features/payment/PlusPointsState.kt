package com.yandex.pay.base.presentation.features.payment

/**
 * State of Plus card state.
 */
sealed interface PlusPointsState {

    /**
     * User has some plus points.
     */
    data class PlusPoints(val points: Int) : PlusPointsState

    /**
     * User has plus points, but the limit is almost reached.
     */
    data class AlmostLimit(val points: Int) : PlusPointsState

    /**
     * User has no plus points.
     */
    object NoPoints : PlusPointsState

    /**
     * Plus points limit is reached.
     */
    object PlusPointLimitReached : PlusPointsState
}
