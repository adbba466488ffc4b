package com.yandex.pay.token.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * The token flow's splash graph: loads the session's data before payment.
 */
internal interface SplashFeature : FeaturesGraph
