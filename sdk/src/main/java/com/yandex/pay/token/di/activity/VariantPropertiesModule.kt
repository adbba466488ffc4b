/*
 * Binds the shared-screens setup and variant screens provider interfaces to their token-specific
 * implementations. Base navigation code that asks for the interfaces receives these classes.
 */
package com.yandex.pay.token.di.activity

import com.yandex.pay.base.presentation.navigation.ISharedScreensSetup
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.token.presentation.properties.SharedScreensSetupImpl
import com.yandex.pay.token.presentation.properties.VariantScreensProviderImpl
import dagger.Binds
import dagger.Module

@Module
internal interface VariantPropertiesModule {

    @Binds
    fun sharedScreensSetup(
        sharedScreensSetupImpl: SharedScreensSetupImpl
    ): ISharedScreensSetup

    @Binds
    fun variantScreensProvider(
        variantScreensProvider: VariantScreensProviderImpl
    ): IVariantScreensProvider
}
