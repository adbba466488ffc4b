/*
 * Adds an ExternalLinkDestination to the Dagger map of FeaturesGraph values, keyed by the
 * ExternalLinkFeature class, so lookups by that type resolve here.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class ExternalLinkNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(ExternalLinkFeature::class)
    fun provideFeature(): FeaturesGraph {
        // Because the provider is unscoped, a new destination may be created whenever the map is
        // provided.
        return ExternalLinkDestination()
    }
}
