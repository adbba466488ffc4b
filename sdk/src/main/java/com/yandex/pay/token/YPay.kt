package com.yandex.pay.token

import android.content.Context
import com.yandex.pay.base.api.annotation.PublicApi
import com.yandex.pay.token.di.sdk.SdkComponentHolder

/**
 * Yandex Pay SDK entry point: gives the payment session that [YPayContract] launches payments in.
 */
@PublicApi
public object YPay {
    /**
     * The session for [sessionKey], created with [config] the first time the key is asked for;
     * later calls with the same key return that session and ignore [config].
     */
    @JvmStatic
    public fun getYandexPaymentSession(
        context: Context,
        sessionKey: PaymentSessionKey,
        config: YPayConfig,
    ): PaymentSession = SdkComponentHolder.getInstance(context.applicationContext)
        .paymentSessionFacade
        .getSessionWithConfig(sessionKey, config)
}
