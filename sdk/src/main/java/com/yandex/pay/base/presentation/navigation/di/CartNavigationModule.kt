/*
 * Adds a CartDestination to the Dagger map of FeaturesGraph values, keyed by the CartFeature
 * class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.data.CartDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class CartNavigationModule {

    /**
     * The key must be unique among the map's contributions in the component, or Dagger rejects the
     * graph.
     */
    @Provides
    @IntoMap
    @FeatureKey(CartFeature::class)
    fun provideFeature(): FeaturesGraph {
        return CartDestination()
    }
}
