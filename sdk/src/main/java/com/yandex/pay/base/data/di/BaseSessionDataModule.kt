/*
 * Bundles five modules (network, mediation, session data, repositories and middleware), so
 * installing this one module brings in all their bindings.
 */
package com.yandex.pay.base.data.di

import com.yandex.pay.base.network.di.NetworkMediationModule
import com.yandex.pay.core.network.di.SessionNetworkModule
import dagger.Module

/**
 * The data bindings of one payment session.
 */
@Module(
    includes = [
        SessionNetworkModule::class,
        NetworkMediationModule::class,
        SessionDataModule::class,
        SessionRepositoryModule::class,
        MiddlewareModule::class,
    ]
)
class BaseSessionDataModule
