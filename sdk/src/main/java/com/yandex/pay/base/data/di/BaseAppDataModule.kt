package com.yandex.pay.base.data.di

import com.yandex.pay.base.metrica.di.BaseMetricaModule
import com.yandex.pay.core.network.di.AppNetworkModule
import dagger.Module

/**
 * The SDK-wide data bindings.
 */
@Module(includes = [AppNetworkModule::class, BaseMetricaModule::class])
class BaseAppDataModule
