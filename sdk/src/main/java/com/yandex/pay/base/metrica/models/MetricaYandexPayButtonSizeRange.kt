package com.yandex.pay.base.metrica.models

/**
 * The pay button's size range, as metrics report it.
 */
enum class MetricaYandexPayButtonSizeRange(val value: String) {
    MIN("min"),
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
    MAX("max"),
}
