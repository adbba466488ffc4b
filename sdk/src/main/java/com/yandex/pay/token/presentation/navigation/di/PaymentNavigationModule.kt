/*
 * Dagger module that adds the token payment destination to the FeaturesGraph map multibinding,
 * keyed by the PaymentFeature class.
 */
package com.yandex.pay.token.presentation.navigation.di

import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.token.presentation.navigation.api.PaymentFeature
import com.yandex.pay.token.presentation.navigation.destination.TokenPaymentDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class PaymentNavigationModule {

    /**
     * Unscoped, so each map provision creates a new destination.
     */
    @Provides
    @IntoMap
    @FeatureKey(PaymentFeature::class)
    fun providePayment(): FeaturesGraph = TokenPaymentDestination()
}
