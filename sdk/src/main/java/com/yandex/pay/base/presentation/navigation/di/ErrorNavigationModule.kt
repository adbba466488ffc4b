/*
 * Adds an ErrorDestination to the Dagger map of FeaturesGraph values, keyed by the ErrorFeature
 * class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.ErrorFeature
import com.yandex.pay.base.presentation.navigation.data.ErrorDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class ErrorNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(ErrorFeature::class)
    fun provideFeature(): FeaturesGraph {
        // The provider is unscoped, and it builds the destination with no dependencies injected.
        return ErrorDestination()
    }
}
