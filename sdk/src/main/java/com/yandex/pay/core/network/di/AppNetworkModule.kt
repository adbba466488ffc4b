/*
 * Binds SDK-wide network singletons: one connection provider exposed under both of its connection
 * interfaces, the serializer implementation, and fixed polling options.
 */
package com.yandex.pay.core.network.di

import android.content.Context
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver
import com.yandex.pay.core.network.polling.PollingOptions
import com.yandex.pay.core.network.serializer.Serializer
import com.yandex.pay.core.network.serializer.kotlin.KotlinSerializer
import dagger.Module
import dagger.Provides
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Module
internal class AppNetworkModule {

    @SdkScope
    @Provides
    internal fun provideConnectionProviderImpl(
        @ApplicationContext context: Context
    ): ConnectionProviderImpl = ConnectionProviderImpl(context)

    /**
     * Both interfaces resolve to the single SdkScope provider instance, so callbacks registered
     * through the observer drive the flow read through NetworkConnection.
     */
    @SdkScope
    @Provides
    internal fun connectivityManagerHolder(impl: ConnectionProviderImpl): NetworkConnectionObserver = impl

    @SdkScope
    @Provides
    internal fun networkConnection(impl: ConnectionProviderImpl): NetworkConnection = impl

    @SdkScope
    @Provides
    internal fun providesKotlinSerializer(kotlinSerializer: KotlinSerializer): Serializer = kotlinSerializer

    /**
     * Companion provides need no module instance. The polling options are fixed at one second and
     * thirty minutes and are never taken from configuration.
     */
    companion object {
        @SdkScope
        @Provides
        internal fun providePollingOptions(): PollingOptions =
            PollingOptions(1.toDuration(DurationUnit.SECONDS), 30.toDuration(DurationUnit.MINUTES))
    }
}
