/*
 * Card-list feature entry: a fixed yandex-pay URI as start route, and a NavGraph inflated from the
 * card-list graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CardListFeature

internal class CardListDestination : CardListFeature {

    override val startRoute: String = "yandex-pay://card/list"

    override fun provideFeaturesGraph(navController: NavController) =
        navController.navInflater.inflate(R.navigation.ypay_card_list_graph)
}
