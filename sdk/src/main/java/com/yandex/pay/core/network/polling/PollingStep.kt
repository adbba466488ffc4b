package com.yandex.pay.core.network.polling

/**
 * What a polling handler asks for after each response: poll again or stop with it.
 */
public enum class PollingStep {
    Retry,
    Done,
}
