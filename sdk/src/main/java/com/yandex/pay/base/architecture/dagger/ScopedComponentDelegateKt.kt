@file:JvmName("ScopedComponentDelegateKt")

package com.yandex.pay.base.architecture.dagger

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolution is deferred until the returned Lazy is first read.
 */
fun <T> ViewModelStoreOwner.scopedComponent(componentProvider: () -> T): Lazy<T> =
    ScopedComponentDelegate(this, componentProvider)
