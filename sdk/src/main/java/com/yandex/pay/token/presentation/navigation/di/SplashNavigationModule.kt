/*
 * Dagger module registering the splash destination in the FeaturesGraph map under the
 * SplashFeature class key.
 */
package com.yandex.pay.token.presentation.navigation.di

import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.token.presentation.navigation.api.SplashFeature
import com.yandex.pay.token.presentation.navigation.destination.SplashDestination
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class SplashNavigationModule {

    /**
     * A second binding with the same key fails at Dagger compile time.
     */
    @Provides
    @IntoMap
    @FeatureKey(SplashFeature::class)
    fun provideFeature(): FeaturesGraph = SplashDestination()
}
