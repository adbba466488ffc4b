/*
 * True only when the given environment equals Environment.DEV; every other environment gives
 * false.
 */
@file:JvmName("IsDevBuildKt")

package com.yandex.pay.core.network.utils

import com.yandex.pay.core.network.models.environment.Environment

internal fun isDevBuild(environment: Environment): Boolean {
    return environment == Environment.DEV
}
