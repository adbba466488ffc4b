/*
 * Keyboard visibility published by ActivityInsetsController, Idle before any insets arrive.
 */
package com.yandex.pay.base.presentation.activity.insets

sealed interface KeyboardState{
    object Idle: KeyboardState
    object KeyboardShowed: KeyboardState
    object KeyboardHide: KeyboardState
}
