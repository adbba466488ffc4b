/*
 * Builds the per-session network stack. Base URLs, Trust settings and the SSL setup are chosen
 * from the session's Environment, the API and logger interfaces are bound to their
 * implementations, and one OkHttpClient is assembled with SSL and four interceptors. A base URL
 * set through the system property replaces the environment choice for all three APIs, while the
 * Trust key and token still follow the environment. Each Network implementation is also added to a
 * map keyed by NetworkName.
 */
package com.yandex.pay.core.network.di

import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.R
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentNetwork
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.api.pay.YPayApiImpl
import com.yandex.pay.core.network.api.pay.YPayNetwork
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl
import com.yandex.pay.core.network.api.trust.TrustApiImpl
import com.yandex.pay.core.network.api.trust.TrustNetwork
import com.yandex.pay.core.network.common.Network
import com.yandex.pay.core.network.common.NetworkName
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.interceptor.VersionInterceptor
import com.yandex.pay.core.network.logger.RequestsLogger
import com.yandex.pay.core.network.metrica.BaseRequestsLogger
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.trust.CardBindingEncodedKey
import com.yandex.pay.core.network.models.trust.RegionId
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.network.ssl.SSLContextCreator
import com.yandex.pay.core.network.ssl.createSSLContentCreator
import com.yandex.pay.core.network.utils.isDevBuild
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
internal class SessionNetworkModule {
    /**
     * The same isDevBuild test also selects the card-binding key resource in
     * provideTrustEnvironment, so the SSL setup and that key are chosen together.
     */
    @SessionScope
    @Provides
    internal fun provideSslContentCreator(
        environment: Environment,
    ): SSLContextCreator = createSSLContentCreator(isDevBuild(environment))

    @SessionScope
    @Provides
    internal fun providePayApiBaseUrl(environment: Environment) = PayApiBaseUrl(
        baseUrl = overriddenBaseUrl() ?: when (environment) {
            Environment.DEV -> PAY_DEV_URL
            Environment.SANDBOX -> PAY_SANDBOX_URL
            Environment.PROD -> PAY_PROD_URL
        },
    )

    @SessionScope
    @Provides
    internal fun provideTrustApiBaseUrl(environment: Environment) = TrustApiBaseUrl(
        baseUrl = overriddenBaseUrl() ?: when (environment) {
            Environment.DEV -> TRUST_DEV_URL
            Environment.SANDBOX, Environment.PROD -> TRUST_PROD_URL
        }
    )

    /**
     * The key resource follows isDevBuild while the service token follows only the DEV case, so
     * the two are chosen by separate tests. Neither is affected by the base-URL override.
     */
    @SessionScope
    @Provides
    internal fun provideTrustEnvironment(
        environment: Environment,
    ): TrustEnvironment = TrustEnvironment(
        CardBindingEncodedKey(
            value = if (isDevBuild(environment)) R.raw.yandexpay_bindings_key_stage
            else R.raw.yandexpay_bindings_key_prod
        ),
        serviceToken = ServiceToken(
            value = when (environment) {
                Environment.DEV -> TRUST_SERVICE_DEV_TOKEN
                Environment.SANDBOX, Environment.PROD -> TRUST_SERVICE_PROD_TOKEN
            }
        ),
        regionId = RegionId(REGION_ID)
    )

    @SessionScope
    @Provides
    internal fun provideMobilePaymentApiBaseUrl(environment: Environment) =
        MobilePaymentApiBaseUrl(
            baseUrl = overriddenBaseUrl() ?: when (environment) {
                Environment.DEV -> MOBPAYMENT_DEV_URL
                Environment.SANDBOX, Environment.PROD -> MOBPAYMENT_PROD_URL
            }
        )

    @SessionScope
    @Provides
    internal fun provideYPayApi(impl: YPayApiImpl): YPayApi = impl

    @SessionScope
    @Provides
    internal fun provideMobilePaymentApi(impl: MobilePaymentApiImpl): MobilePaymentApi = impl

    /**
     * Application interceptors run in the order they are added, so each request passes auth, then
     * session id, then form id, then version. Each interceptor sees any changes made by those
     * before it.
     */
    @SessionScope
    @Provides
    internal fun provideOkHttpClient(
        sslContextCreator: SSLContextCreator,
        authInterceptor: AuthInterceptor,
        sessionIdInterceptor: SessionIdInterceptor,
        formIdInterceptor: FormIdInterceptor,
        versionInterceptor: VersionInterceptor
    ): OkHttpClient {
        // The creator's return value is discarded and the same builder flows on, so the creator
        // must configure the builder it is given in place.
        fun OkHttpClient.Builder.configureSsl(
            sslContextCreator: SSLContextCreator
        ) = apply {
            sslContextCreator.createSSLConfiguredClient(this)
        }

        fun OkHttpClient.Builder.addInterceptors(
            interceptors: List<Interceptor>
        ) = apply { interceptors.forEach { addInterceptor(it) } }

        return OkHttpClient.Builder()
            .configureSsl(sslContextCreator)
            .addInterceptors(
                listOf(
                    authInterceptor,
                    sessionIdInterceptor,
                    formIdInterceptor,
                    versionInterceptor
                )
            )
            .build()
    }

    @SessionScope
    @Provides
    internal fun provideTrustApi(impl: TrustApiImpl): TrustApi = impl

    @SessionScope
    @Provides
    internal fun requestsLogger(impl: BaseRequestsLogger): RequestsLogger = impl

    /**
     * Each IntoMap binding adds one entry to a Map<NetworkName, Network>; reusing a key is a
     * Dagger compile-time error.
     */
    @NetworkMapKey(NetworkName.Pay)
    @Provides
    @IntoMap
    internal fun ypayNetwork(impl: YPayNetwork): Network = impl

    @NetworkMapKey(NetworkName.Trust)
    @Provides
    @IntoMap
    internal fun trustNetwork(impl: TrustNetwork): Network = impl

    @SessionScope
    @NetworkMapKey(NetworkName.MobPayment)
    @Provides
    @IntoMap
    internal fun mobilePaymentNetwork(impl: MobilePaymentNetwork): Network = impl

    companion object {
        /**
         * System property naming one base URL for all three APIs, replacing the environment's (for
         * a stand-in backend, e.g. "http://127.0.0.1:8080/").
         */
        const val BASE_URL_PROPERTY = "ypay.api.url"

        /**
         * Read on every call of the URL providers, which, being SessionScope, each run once per
         * session. The property must therefore be set before a session first builds these URLs;
         * when it is unset, the null falls back to the environment.
         */
        private fun overriddenBaseUrl(): String? = System.getProperty(BASE_URL_PROPERTY)

        private const val PAY_DEV_URL = "https://pay-test.example/"
        private const val PAY_SANDBOX_URL = "https://pay-sandbox.example/"
        private const val PAY_PROD_URL = "https://pay.example/"

        private const val TRUST_DEV_URL = "https://trust-test.example/"
        private const val TRUST_PROD_URL = "https://trust.example/"

        private const val MOBPAYMENT_DEV_URL = "https://mobpayment-test.example/"
        private const val MOBPAYMENT_PROD_URL = "https://mobpayment.example/"

        /**
         * Picked in provideTrustEnvironment: DEV uses the dev token, while SANDBOX and PROD share
         * the prod token.
         */
        private const val TRUST_SERVICE_PROD_TOKEN = "YOUR_TRUST_SERVICE_PROD_TOKEN"
        private const val TRUST_SERVICE_DEV_TOKEN = "YOUR_TRUST_SERVICE_DEV_TOKEN"

        private const val REGION_ID = 225
    }
}
