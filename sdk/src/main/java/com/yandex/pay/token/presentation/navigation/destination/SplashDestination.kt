/*
 * Supplies the splash feature's start route and inflates its XML navigation graph for the given
 * controller.
 */
package com.yandex.pay.token.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.token.R
import com.yandex.pay.token.presentation.navigation.api.SplashFeature

internal class SplashDestination : SplashFeature {

    override val startRoute = "yandex-pay://splash"

    /**
     * Returns a newly inflated graph on each call.
     */
    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_token_splash_graph)
    }
}
