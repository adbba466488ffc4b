/*
 * Adds a CardBindingReturnDestination to the Dagger multibound FeaturesGraph map, keyed by the
 * CardBindingReturnFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature
import com.yandex.pay.base.presentation.navigation.data.CardBindingReturnDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class CardBindingReturnNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(CardBindingReturnFeature::class)
    fun provideFeature(): FeaturesGraph {
        // The provider is unscoped, so each request for the map may create a new destination
        // object.
        return CardBindingReturnDestination()
    }
}
