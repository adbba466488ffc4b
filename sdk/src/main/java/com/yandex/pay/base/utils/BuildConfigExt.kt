/*
 * isDebugBuild is true only for the "debug" build type. isDevBuild is true only for
 * Environment.DEV.
 */
package com.yandex.pay.base.utils

import com.yandex.pay.base.BuildConfig
import com.yandex.pay.core.network.models.environment.Environment

internal val isDebugBuild: Boolean
    get() = BuildConfig.BUILD_TYPE == "debug"

internal fun isDevBuild(environment: Environment) = environment == Environment.DEV
