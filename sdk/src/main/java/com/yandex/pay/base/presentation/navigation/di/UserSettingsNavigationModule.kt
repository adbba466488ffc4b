/*
 * Adds a UserSettingsDestination to the Dagger map of FeaturesGraph values, keyed by the
 * UserSettingsFeature class.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.base.presentation.navigation.data.UserSettingsDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class UserSettingsNavigationModule {

    /**
     * A repeated UserSettingsFeature key among the map's contributions in one component would make
     * Dagger fail the build.
     */
    @Provides
    @IntoMap
    @FeatureKey(UserSettingsFeature::class)
    fun provideFeature(): FeaturesGraph {
        return UserSettingsDestination()
    }
}
