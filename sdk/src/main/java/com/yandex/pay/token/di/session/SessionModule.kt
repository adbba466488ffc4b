/*
 * Provides session-scoped bindings derived from BaseConfig and HiddenConfig, among them merchant
 * data, environment, session id, merchant origin, form id holder and shared preferences. Bindings
 * marked SessionScope are created once per SessionComponent, so every consumer in one session
 * shares them. Unscoped bindings are resolved again on each request.
 */
package com.yandex.pay.token.di.session

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.contracts.ISessionEventsHandler
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.context.ApplicationContext
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.MerchantOrigin
import com.yandex.pay.core.network.models.session.SessionId
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.token.HiddenConfig
import com.yandex.pay.token.data.metrica.MetricaImpl
import com.yandex.pay.token.domain.usecases.session.SessionEventsHandlerImpl
import com.yandex.pay.token.session.SessionIdGenerator
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal interface SessionModule {
    /**
     * No scope is added here, so caching depends only on how SessionEventsHandlerImpl itself is
     * bound.
     */
    @Binds
    fun bindSessionEventsHandler(impl: SessionEventsHandlerImpl): ISessionEventsHandler

    @[SessionScope Binds]
    /**
     * Scoped, so every consumer in one session reports through the same MetricaImpl.
     */
    fun metrica(impl: MetricaImpl): Metrica

    companion object {
        @[SessionScope Provides]
        /**
         * One holder per session, so all consumers share the form id state that the generator
         * fills in.
         */
        fun provideFormIdHolder(
            generator: FormIdGenerator,
        ): FormIdHolder = FormIdHolder(generator)

        @[SessionScope Provides]
        fun provideMerchantData(
            config: BaseConfig,
        ): MerchantData = config.merchantData

        @[SessionScope Provides]
        /**
         * Null when there is no hidden config or it has no merchantOrigin; consumers must handle
         * the missing value.
         */
        fun provideMerchantOrigin(
            config: HiddenConfig?,
        ): MerchantOrigin? = config?.merchantOrigin?.let { MerchantOrigin(it) }

        /**
         * Если SessionId [HiddenConfig.sessionId] предоставлен в конфиге, используем его, иначе генерируем новый
         */
        @[SessionScope Provides]
        /**
         * The scope makes a generated id stable for the whole session, even with many consumers.
         * For example, a hidden config with sessionId "abc" yields SessionId("abc"), while a null
         * config yields a fresh generated id.
         */
        fun provideSessionId(
            sessionIdGenerator: SessionIdGenerator,
            config: HiddenConfig?,
        ): SessionId = config?.sessionId?.let { SessionId(it) } ?: sessionIdGenerator.generateSessionId()

        @[SessionScope Provides]
        /**
         * The file name includes the environment's name, so data saved under one environment is
         * kept separate from any other.
         */
        fun provideSharedPreferences(
            @ApplicationContext context: Context,
            payEnvironment: Environment,
        ): SharedPreferences = context.getSharedPreferences(
            "YandexPay_${payEnvironment.name}",
            Context.MODE_PRIVATE
        )

        @[SessionScope Provides]
        /**
         * Exposes the environment from BaseConfig, which the shared preferences provider above
         * takes as input.
         */
        fun provideYPayApiEnvironment(
            config: BaseConfig,
        ): Environment = config.environment
    }
}
