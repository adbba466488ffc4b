/*
 * Adds an NFCScannerDestination to the Dagger map of FeaturesGraph values, keyed by the
 * NFCScannerFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.NFCScannerFeature
import com.yandex.pay.base.presentation.navigation.data.NFCScannerDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class NFCScannerNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(NFCScannerFeature::class)
    fun provideFeature(): FeaturesGraph {
        // The internal destination class is exposed to consumers only through its FeaturesGraph
        // type in the map.
        return NFCScannerDestination()
    }
}
