package com.yandex.pay.base.core.models.experiments

/**
 * The payment screen variant a session shows.
 */
enum class PaymentScreenExperiment {
    DEFAULT_VARIANT,
}
