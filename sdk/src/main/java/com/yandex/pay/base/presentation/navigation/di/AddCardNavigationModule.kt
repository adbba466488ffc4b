/*
 * Adds an AddCardDestination to a Dagger multibound map of FeaturesGraph values, keyed by the
 * AddCardFeature class, so a lookup by that class yields this graph.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.AddCardFeature
import com.yandex.pay.base.presentation.navigation.data.AddCardDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class AddCardNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(AddCardFeature::class)
    fun provideFeature(): FeaturesGraph {
        return AddCardDestination()
    }
}
