/*
 * Declares the platform name constant for the network layer.
 */
package com.yandex.pay.core.network.common

internal const val PLATFORM: String = "android"
