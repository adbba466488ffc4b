package com.yandex.pay.token.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * The token flow's payment screen graph.
 */
internal interface PaymentFeature : FeaturesGraph
