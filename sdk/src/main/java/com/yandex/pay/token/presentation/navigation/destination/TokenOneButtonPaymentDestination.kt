/*
 * Supplies the one-button token payment feature's start route and inflates its dedicated XML
 * navigation graph on request.
 */
package com.yandex.pay.token.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.token.R
import com.yandex.pay.token.presentation.navigation.api.TokenOneButtonPaymentFeature

internal class TokenOneButtonPaymentDestination : TokenOneButtonPaymentFeature {

    override val startRoute = "yandex-pay://token/one/button/payment"

    /**
     * Inflates a new graph per call via the controller's inflater.
     */
    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_token_one_button_payment_graph)
    }
}
