/*
 * External-link feature entry: it supplies a yandex-pay URI as start route and inflates the
 * external-link navigation graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature

internal class ExternalLinkDestination : ExternalLinkFeature {

    /**
     * The route ends with a url query parameter whose value is left empty.
     */
    override val startRoute: String = "yandex-pay://external/link?url="

    override fun provideFeaturesGraph(navController: NavController) =
        navController.navInflater.inflate(R.navigation.ypay_external_link_graph)
}
