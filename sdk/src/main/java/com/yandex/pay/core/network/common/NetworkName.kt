package com.yandex.pay.core.network.common

/**
 * The backends a request can go to; each has its own [Network].
 */
public enum class NetworkName {
    Pay,
    Trust,
    MobPayment,
}
