/*
 * Dagger module contributing the one-button payment destination to the FeaturesGraph map under
 * TokenOneButtonPaymentFeature; the variant screens provider exposes that same class as
 * oneButtonPaymentFlow.
 */
package com.yandex.pay.token.presentation.navigation.di

import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.token.presentation.navigation.api.TokenOneButtonPaymentFeature
import com.yandex.pay.token.presentation.navigation.destination.TokenOneButtonPaymentDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
internal class TokenOneButtonPaymentNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(TokenOneButtonPaymentFeature::class)
    fun providePayment(): FeaturesGraph = TokenOneButtonPaymentDestination()
}
