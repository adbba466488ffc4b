package com.yandex.pay.base.metrica.models

/**
 * The pay button's colour scheme as metrics report it.
 */
enum class MetricaYPayButtonTheme(val value: String) {
    LIGHT("light"),
    DARK("dark"),
}
