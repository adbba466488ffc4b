/*
 * Bottom-sheet navigation feature entry: its start route is a fixed yandex-pay URI, and its graph
 * is inflated from the bottom-sheet nav resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature

internal class BottomSheetNavDestination : BottomSheetNavFeature {

    override val startRoute: String = "yandex-pay://bottomsheet/nav"

    override fun provideFeaturesGraph(navController: NavController) =
        navController.navInflater.inflate(R.navigation.ypay_bottomsheet_nav_graph)
}
