/*
 * Feature entry for changing the authorized user. It exposes a fixed yandex-pay URI as start route
 * and inflates that flow's navigation graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature

internal class ChangeAuthorizedUserDestination : ChangeAuthorizedUserFeature {
    override val startRoute: String = "yandex-pay://change/authorized/user"

    override fun provideFeaturesGraph(navController: NavController) =
        navController.navInflater.inflate(R.navigation.ypay_change_authorized_user_graph)
}
