/*
 * Adds a SplitInfoDestination to the Dagger map of FeaturesGraph values, keyed by the
 * SplitInfoFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.SplitInfoFeature
import com.yandex.pay.base.presentation.navigation.data.SplitInfoDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class SplitInfoNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(SplitInfoFeature::class)
    fun provideFeature(): FeaturesGraph {
        // The internal destination is returned as a FeaturesGraph, so map consumers only see that
        // type.
        return SplitInfoDestination()
    }
}
