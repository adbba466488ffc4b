package com.yandex.pay.base.api

import com.yandex.pay.base.api.annotation.BaseApi

/**
 * SDK-wide settings shared by every payment session.
 */
@BaseApi
public object YPay {
    /**
     * The language of the SDK's screens.
     */
    @Volatile
    public var locale: Locale = Locale.SYSTEM

    /**
     * The light/dark theme of the SDK's screens.
     */
    @Volatile
    public var theme: YPayThemeColorScheme = YPayThemeColorScheme.SYSTEM
}
