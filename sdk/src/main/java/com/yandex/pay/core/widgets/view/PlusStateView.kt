package com.yandex.pay.core.widgets.view

/**
 * State for changeable view with header and score
 *
 * @param viewState State of score block.
 * @param points Number of points. Used only in [State.PLUS_POINTS] and [State.ALMOST_LIMIT] states
 */
public data class PlusStateView(
    val viewState: State,
    val points: Int
) {

    /**
     * Different states for score view
     */
    public enum class State {
        PLUS_POINTS,
        ALMOST_LIMIT,
        LIMIT_REACHED,
        /**
         * PlusView hides itself in this state, and points is ignored.
         */
        NO_LIMIT
    }

    public companion object {
        /**
         * A hidden view with no points.
         */
        public val DEFAULT_STATE: PlusStateView = PlusStateView(State.NO_LIMIT, 0)
    }
}
