/*
 * Adds a CardBindingContinuousDestination to the Dagger multibound FeaturesGraph map, keyed by the
 * CardBindingContinuousFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CardBindingContinuousFeature
import com.yandex.pay.base.presentation.navigation.data.CardBindingContinuousDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class CardBindingContinuousNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(CardBindingContinuousFeature::class)
    fun provideFeature(): FeaturesGraph {
        // The destination implements CardBindingContinuousFeature, and that feature type must be a
        // FeaturesGraph for this return to compile.
        return CardBindingContinuousDestination()
    }
}
