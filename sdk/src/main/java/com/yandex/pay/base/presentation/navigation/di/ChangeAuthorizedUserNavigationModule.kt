/*
 * Adds a ChangeAuthorizedUserDestination to the Dagger multibound FeaturesGraph map, keyed by the
 * ChangeAuthorizedUserFeature class for lookup by that type.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature
import com.yandex.pay.base.presentation.navigation.data.ChangeAuthorizedUserDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class ChangeAuthorizedUserNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(ChangeAuthorizedUserFeature::class)
    fun provideFeature(): FeaturesGraph {
        // The destination's type must implement the keyed feature interface, which in turn must be
        // a FeaturesGraph.
        return ChangeAuthorizedUserDestination()
    }
}
