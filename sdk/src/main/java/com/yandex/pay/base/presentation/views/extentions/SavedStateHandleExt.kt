/*
 * Returns true on the first call for a saved state and stores false, so every later call returns
 * false.
 */
package com.yandex.pay.base.presentation.views.extentions

import androidx.lifecycle.SavedStateHandle

private const val INITIAL_LAUNCH_KEY = "initial_launch_key"

fun SavedStateHandle.getAndMarkInitialLaunch(): Boolean {
    val isFirstLaunch: Boolean = get(INITIAL_LAUNCH_KEY) ?: true
    if (isFirstLaunch) {
        set(INITIAL_LAUNCH_KEY, false)
    }
    return isFirstLaunch
}
