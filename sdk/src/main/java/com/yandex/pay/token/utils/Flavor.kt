package com.yandex.pay.token.utils

/**
 * Whether this is the SDK's stage (testing) build; this build is the release one.
 */
internal fun isStageFlavor(): Boolean = false
