/*
 * Supplies the user settings feature: a constant start route string, and a navigation graph
 * inflated from the ypay_user_settings_graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature

internal class UserSettingsDestination : UserSettingsFeature {

    override val startRoute: String = "yandex-pay://usersettings"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // The graph is built from the XML resource through the given controller's inflater, fresh
        // on each call.
        return navController.navInflater.inflate(R.navigation.ypay_user_settings_graph)
    }
}
