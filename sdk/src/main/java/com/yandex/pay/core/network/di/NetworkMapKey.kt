package com.yandex.pay.core.network.di

import com.yandex.pay.core.network.common.NetworkName
import dagger.MapKey

/**
 * Map key of a [com.yandex.pay.core.network.common.Network] in the networks map.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
internal annotation class NetworkMapKey(val value: NetworkName)
