/*
 * Describes one feature's navigation graph, built against a given NavController, together with its
 * start route; createFeatureScreen packs a route, options and arguments into a ScreenRoute.
 */
package com.yandex.pay.core.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions

import com.yandex.pay.core.navigation.arguments.NavigationArg

public interface FeaturesGraph {

    public fun provideFeaturesGraph(navController: NavController): NavGraph

    /**
     * With no arguments, this targets startRoute with no options and no arguments.
     */
    public fun createFeatureScreen(
        route: String = startRoute,
        navOptions: NavOptions? = null,
        args: Map<String, NavigationArg<*>> = emptyMap()
    ): ScreenRoute = ScreenRoute(
        route = route,
        navOptions = navOptions,
        args = args
    )

    public val startRoute: String
}
