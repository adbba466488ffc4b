/*
 * Caches one PaymentSession per key for the SDK scope. Sessions are created on demand through the
 * SessionComponent factory, and the component's lifecycle observer is told about each creation and
 * removal. Callers get sessions or their components by key, and clear them by key or by session.
 */
package com.yandex.pay.token.data.session

import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.di.scopes.SdkScope
import com.yandex.pay.token.HiddenConfig
import com.yandex.pay.token.PaymentSession
import com.yandex.pay.token.PaymentSessionKey
import com.yandex.pay.token.YPayConfig
import com.yandex.pay.token.data.config.ConfigConverter
import com.yandex.pay.token.di.session.SessionComponent
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@SdkScope
class PaymentSessionFacade @Inject constructor(
    private val sessionComponentFactory: SessionComponent.Factory,
    private val configConverter: ConfigConverter
) {

    private val sessionMap = ConcurrentHashMap<PaymentSessionKey, PaymentSession>()

    private fun getSessionInternal(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
        hiddenConfig: HiddenConfig? = null
    ): PaymentSession {
        // A lock-free read comes first, and the lock is taken only on a miss. This means
        // concurrent callers create and notify onSessionCreate at most once per key. The config
        // and hiddenConfig arguments only matter on creation: a later call with a different config
        // gets the cached session unchanged.
        return sessionMap[sessionKey] ?: synchronized(sessionMap) { sessionMap.getOrPut(sessionKey) {
            val sessionComponent =
                sessionComponentFactory.create(sessionKey, config, hiddenConfig).apply {
                    sessionLifecycleObserver.onSessionCreate()
                }
            PaymentSession(sessionComponent)
        } }
    }

    fun clearSession(session: PaymentSession) {
        // Linear scan by equality. If the session is not in the map, nothing is removed or
        // notified.
        val key = sessionMap.entries.firstOrNull { it.value == session }?.key
        key?.let { clearSessionWithKey(it) }
    }

    fun clearSessionWithKey(sessionKey: PaymentSessionKey) {
        // onSessionDelete runs only when the key was actually mapped, so clearing twice notifies
        // once.
        sessionMap.remove(sessionKey)?.sessionComponent
            ?.sessionLifecycleObserver
            ?.onSessionDelete()
    }

    /**
     * The config is converted on every call, even when a cached session is returned and the result
     * is ignored.
     */
    fun getSessionWithConfig(
        sessionKey: PaymentSessionKey,
        config: YPayConfig,
        hiddenConfig: HiddenConfig? = null
    ) = getSessionInternal(sessionKey, configConverter.convert(config), hiddenConfig)

    fun sessionComponent(
        sessionKey: PaymentSessionKey,
        config: BaseConfig,
        hiddenConfig: HiddenConfig?
    ) = getSessionInternal(sessionKey, config, hiddenConfig).sessionComponent
}
