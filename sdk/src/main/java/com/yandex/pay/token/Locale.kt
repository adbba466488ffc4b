package com.yandex.pay.token

import com.yandex.pay.base.api.annotation.PublicApi

/**
 * Unlike LanguageCode, this enum adds a SYSTEM choice beyond RU and EN.
 */
@PublicApi
public enum class Locale {
    SYSTEM,

    // Russian locale.
    RU,

    // English locale.
    EN
}
