/*
 * Chooses which API environment is used: production or sandbox.
 */
package com.yandex.pay.token

enum class YPayApiEnvironment {
    PROD, SANDBOX
}
