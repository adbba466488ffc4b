/*
 * Adds a BottomSheetNavDestination to the Dagger map of FeaturesGraph entries under the
 * BottomSheetNavFeature class key.
 */
package com.yandex.pay.base.presentation.navigation.di

import com.yandex.pay.base.presentation.navigation.api.BottomSheetNavFeature
import com.yandex.pay.base.presentation.navigation.data.BottomSheetNavDestination
import com.yandex.pay.core.navigation.FeatureKey
import com.yandex.pay.core.navigation.FeaturesGraph
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class BottomSheetNavNavigationModule {

    /**
     * A second contribution with this same key in one component makes Dagger's graph build fail.
     */
    @Provides
    @IntoMap
    @FeatureKey(BottomSheetNavFeature::class)
    fun provideFeature(): FeaturesGraph {
        return BottomSheetNavDestination()
    }
}
