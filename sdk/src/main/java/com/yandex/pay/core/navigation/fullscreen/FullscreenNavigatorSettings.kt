/*
 * Holds the NavController that navigators drive and a lambda returning the current Activity.
 */
package com.yandex.pay.core.navigation.fullscreen

import android.app.Activity

import androidx.navigation.NavController

internal data class FullscreenNavigatorSettings(
    val activityResolver: () -> Activity,
    val navController: NavController,
)
