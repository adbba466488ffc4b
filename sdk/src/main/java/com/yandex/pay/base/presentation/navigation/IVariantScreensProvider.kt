/*
 * Gives the feature graph classes for the payment and one-button payment flows, plus an integer
 * payment screen.
 */
package com.yandex.pay.base.presentation.navigation

import com.yandex.pay.core.navigation.FeaturesGraph

interface IVariantScreensProvider {

    val paymentFlow: Class<out FeaturesGraph>

    val paymentScreen: Int

    val oneButtonPaymentFlow: Class<out FeaturesGraph>
}
