/*
 * Holds a navigation target: a route string, optional NavOptions and named typed arguments.
 */
package com.yandex.pay.core.navigation

import androidx.navigation.NavOptions

import com.yandex.pay.core.navigation.arguments.NavigationArg

public data class ScreenRoute(
    val route: String,
    val navOptions: NavOptions? = null,
    val args: Map<String, NavigationArg<*>> = emptyMap()
)
