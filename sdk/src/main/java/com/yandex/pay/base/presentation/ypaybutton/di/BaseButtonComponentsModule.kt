/*
 * Dagger module that binds the ButtonStoreHost contract to BaseButtonStoreHost, so any request for
 * the contract is given that implementation.
 */
package com.yandex.pay.base.presentation.ypaybutton.di

import com.yandex.pay.base.presentation.ypaybutton.BaseButtonStoreHost
import com.yandex.pay.base.presentation.ypaybutton.contract.ButtonStoreHost
import dagger.Binds
import dagger.Module

@Module
internal interface BaseButtonComponentsModule {

    @Binds
    fun buttonStoreHost(impl: BaseButtonStoreHost): ButtonStoreHost
}
