/*
 * Error feature entry: it supplies a fixed yandex-pay URI as start route and inflates the error
 * navigation graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.ErrorFeature

internal class ErrorDestination : ErrorFeature {

    override val startRoute: String = "yandex-pay://error"

    override fun provideFeaturesGraph(navController: NavController) =
        navController.navInflater.inflate(R.navigation.ypay_error_graph)
}
