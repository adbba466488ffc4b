/*
 * Tells shared code which feature classes and payment screen id this SDK variant uses.
 */
package com.yandex.pay.token.presentation.properties

import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.token.R
import com.yandex.pay.token.presentation.navigation.api.PaymentFeature
import com.yandex.pay.token.presentation.navigation.api.TokenOneButtonPaymentFeature
import javax.inject.Inject

internal class VariantScreensProviderImpl @Inject constructor() : IVariantScreensProvider {
    override val paymentFlow: Class<out FeaturesGraph> = PaymentFeature::class.java
    override val oneButtonPaymentFlow: Class<out FeaturesGraph> = TokenOneButtonPaymentFeature::class.java
    override val paymentScreen: Int = R.id.ypay_paymentfragment
}
