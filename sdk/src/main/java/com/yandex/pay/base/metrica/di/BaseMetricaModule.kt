/*
 * Dagger module that supplies the AppMetrica IReporter used for SDK analytics. Its one @Provides
 * method activates a reporter for the API key, turning on logging only in debug builds, and then
 * fetches that same reporter.
 */
package com.yandex.pay.base.metrica.di

import android.content.Context
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.pay.base.utils.isDebugBuild
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.AppScope
import dagger.Module
import dagger.Provides

@Module
internal interface BaseMetricaModule {

    companion object {

        private const val API_KEY = "<METRICA_API_KEY>"

        @Provides
        @AppScope
        fun providesReporter(
            @ApplicationContext context: Context,
        ): IReporter {
            val reporterConfig = ReporterConfig.newConfigBuilder(API_KEY).apply {
                if (isDebugBuild) {
                    withLogs()
                }
            }.build()
            // Activation comes before getReporter so that the reporter fetched for the same key
            // uses this config.
            YandexMetrica.activateReporter(context, reporterConfig)
            return YandexMetrica.getReporter(context, API_KEY)
        }
    }
}
