/*
 * Cart feature entry: it supplies a fixed yandex-pay URI as start route and inflates the cart
 * navigation graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.CartFeature

internal class CartDestination : CartFeature {

    override val startRoute: String = "yandex-pay://cart"

    override fun provideFeaturesGraph(navController: NavController) =
        navController.navInflater.inflate(R.navigation.ypay_cart_graph)
}
