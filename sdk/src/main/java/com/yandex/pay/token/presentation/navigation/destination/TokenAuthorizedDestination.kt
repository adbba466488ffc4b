/*
 * Supplies the authorized token feature's start route and its navigation graph, inflated from XML
 * through the controller's inflater.
 */
package com.yandex.pay.token.presentation.navigation.destination

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.token.R
import com.yandex.pay.token.presentation.navigation.api.TokenAuthorizedFeature

internal class TokenAuthorizedDestination : TokenAuthorizedFeature {

    /**
     * Hard-coded route; nothing here ties it to the inflated graph's start destination.
     */
    override val startRoute = "yandex-pay://token/authorized"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(R.navigation.ypay_token_authorized_graph)
    }
}
