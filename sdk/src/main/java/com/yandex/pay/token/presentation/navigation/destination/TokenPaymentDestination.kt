/*
 * Supplies the token payment feature's start route and its XML navigation graph, and is registered
 * under PaymentFeature by the payment navigation module.
 */
package com.yandex.pay.token.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.token.R
import com.yandex.pay.token.presentation.navigation.api.PaymentFeature

internal class TokenPaymentDestination : PaymentFeature {

    override val startRoute = "yandex-pay://token/payment"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_token_payment_graph)
    }
}
