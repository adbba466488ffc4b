package com.yandex.pay.base.api

import com.yandex.pay.base.api.annotation.BaseApi

/**
 * The language of the SDK's screens; SYSTEM follows the device.
 */
@BaseApi
public enum class Locale {
    SYSTEM,
    RU,
    EN,
}
