/*
 * Adds a CashbackDestination to the Dagger map of FeaturesGraph values, keyed by the
 * CashbackFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.data.CashbackDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class CashbackNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(CashbackFeature::class)
    fun provideFeature(): FeaturesGraph {
        // The provider has no scope annotation, so Dagger does not cache this instance between
        // requests.
        return CashbackDestination()
    }
}
