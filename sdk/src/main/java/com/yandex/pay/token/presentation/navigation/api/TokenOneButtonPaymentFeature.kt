package com.yandex.pay.token.presentation.navigation.api

import com.yandex.pay.core.navigation.FeaturesGraph

/**
 * The one-button payment graph (pay with the card just added).
 */
internal interface TokenOneButtonPaymentFeature : FeaturesGraph
