/*
 * Feature entry for the continuous card-binding experiment flow. It exposes a fixed yandex-pay URI
 * as its start route and builds its NavGraph by inflating the matching graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CardBindingContinuousFeature

internal class CardBindingContinuousDestination : CardBindingContinuousFeature {

    /**
     * Unlike most routes in these destinations, this string ends with a trailing slash.
     */
    override val startRoute: String = "yandex-pay://card/experiment/continuous/"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_card_binding_continuous_graph)
    }
}
