/*
 * Supplies the NFC scanner feature: a fixed start route string, and a navigation graph inflated
 * from the ypay_nfc_scanner_graph resource.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.base.R
import com.yandex.pay.base.presentation.navigation.api.NFCScannerFeature

internal class NFCScannerDestination : NFCScannerFeature {

    override val startRoute: String = "yandex-pay://card/nfc/scanner"

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // Each call parses the XML resource again and returns a new NavGraph built for the given
        // controller.
        return navController.navInflater.inflate(R.navigation.ypay_nfc_scanner_graph)
    }
}
