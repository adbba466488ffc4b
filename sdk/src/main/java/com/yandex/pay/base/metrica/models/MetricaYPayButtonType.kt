package com.yandex.pay.base.metrica.models

/**
 * What the pay button shows, as metrics report it.
 */
enum class MetricaYPayButtonType(val value: String) {
    LOADING("loading"),
    ERROR("error"),
    NO_PERSONALIZED("no_personalized"),
    ONLY_AVATAR("only_avatar"),
    ONLY_CARD("only_card"),
    PERSONALIZED("personalized"),
}
