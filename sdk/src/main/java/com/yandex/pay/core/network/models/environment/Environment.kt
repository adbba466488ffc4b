package com.yandex.pay.core.network.models.environment

/**
 * The backend stand the SDK talks to.
 */
public enum class Environment {
    DEV,
    SANDBOX,
    PROD,
}
