/*
 * Dagger module that contributes the authorized token destination to the FeaturesGraph map
 * multibinding, keyed by TokenAuthorizedFeature, so lookups by that class resolve to it.
 */
package com.yandex.pay.token.presentation.navigation.di

import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.token.presentation.navigation.api.TokenAuthorizedFeature
import com.yandex.pay.token.presentation.navigation.destination.TokenAuthorizedDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class TokenAuthorizedNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(TokenAuthorizedFeature::class)
    fun providePayment(): FeaturesGraph = TokenAuthorizedDestination()
}
