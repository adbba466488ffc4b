/*
 * Binds the default coroutine dispatchers, coroutine scopes and store configuration to the
 * interfaces that the app-wide component exposes.
 */
package com.yandex.pay.base.di

import com.yandex.pay.core.di.scopes.AppScope
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import dagger.Binds
import dagger.Module

@Module
internal interface BaseComponentsModule {

    /**
     * Scoping each binding with AppScope makes the component keep one instance, so every consumer
     * of the interface shares the same dispatchers, scopes and store config.
     */
    @AppScope
    @Binds
    fun coroutineDispatchers(
        value: DefaultCoroutineDispatchers
    ): CoroutineDispatchers

    @AppScope
    @Binds
    fun coroutineScopes(
        value: DefaultCoroutineScopes
    ): CoroutineScopes

    @AppScope
    @Binds
    fun storeConfig(
        value: DefaultStoreConfig
    ): StoreConfig
}
