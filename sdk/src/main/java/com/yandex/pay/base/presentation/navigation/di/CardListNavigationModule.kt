/*
 * Adds a CardListDestination to the Dagger map of FeaturesGraph values, keyed by the
 * CardListFeature class, for lookup by feature type.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CardListFeature
import com.yandex.pay.base.presentation.navigation.data.CardListDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class CardListNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(CardListFeature::class)
    fun provideFeature(): FeaturesGraph {
        // The destination is built with no arguments, so this module needs no other bindings.
        return CardListDestination()
    }
}
