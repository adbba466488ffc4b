/*
 * Feature entry for the return card-binding experiment flow. It exposes a fixed yandex-pay URI as
 * its start route and inflates the matching NavGraph resource on request.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature

internal class CardBindingReturnDestination : CardBindingReturnFeature {

    /**
     * This route also ends with a trailing slash.
     */
    override val startRoute: String = "yandex-pay://card/experiment/return/"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_card_binding_return_graph)
    }
}
