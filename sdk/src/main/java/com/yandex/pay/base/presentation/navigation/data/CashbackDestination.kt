/*
 * Cashback feature entry: a fixed yandex-pay URI as start route, plus a NavGraph inflated from the
 * cashback graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature

internal class CashbackDestination : CashbackFeature {

    override val startRoute: String = "yandex-pay://cashback"

    override fun provideFeaturesGraph(navController: NavController) =
        navController.navInflater.inflate(R.navigation.ypay_cashback_graph)
}
