/*
 * Holds everything MainButton renders: button state, size, title and an optional subline;
 * DEFAULT_STATE is an enabled, full-size button with an empty title and no subline.
 */
package com.yandex.pay.base.presentation.views.buttons

data class MainButtonStateView(
    var buttonState: State,

    var size: Size,

    var titleText: String,

    var sublineText: String?,
) {
    public enum class State {
        ENABLED,
        DISABLED,
        LOADING
    }

    /**
     * Order matters: MainButton maps its XML size integer onto these constants by position.
     */
    public enum class Size {
        FULL,
        SMALL
    }

    companion object {
        val DEFAULT_STATE = MainButtonStateView(
            buttonState = State.ENABLED,
            size = Size.FULL,
            titleText = "",
            sublineText = null,
        )
    }
}
