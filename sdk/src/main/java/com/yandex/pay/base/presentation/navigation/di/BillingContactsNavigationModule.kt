/*
 * Adds a BillingContactsDestination to the Dagger map of FeaturesGraph entries under the
 * BillingContactsFeature class key.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.data.BillingContactsDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class BillingContactsNavigationModule {

    @Provides
    @IntoMap
    @FeatureKey(BillingContactsFeature::class)
    fun provideFeature(): FeaturesGraph {
        // The binding has no scope, so Dagger may build a new destination each time the map is
        // provided.
        return BillingContactsDestination()
    }
}
