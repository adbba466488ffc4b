/*
 * Supplies the split info feature: a fixed start route string, and a navigation graph inflated
 * from the ypay_split_info_graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.SplitInfoFeature

internal class SplitInfoDestination : SplitInfoFeature {

    override val startRoute: String = "yandex-pay://split/info"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // The controller's NavInflater builds a fresh NavGraph on every call rather than reusing
        // one.
        return navController.navInflater.inflate(R.navigation.ypay_split_info_graph)
    }
}
