/*
 * Add-card feature entry: a fixed yandex-pay URI as start route, and a navigation graph inflated
 * from the add-card graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.AddCardFeature

internal class AddCardDestination : AddCardFeature {

    override val startRoute: String = "yandex-pay://add/card"

    override fun provideFeaturesGraph(navController: NavController) =
        navController.navInflater.inflate(R.navigation.ypay_add_card_graph)
}
