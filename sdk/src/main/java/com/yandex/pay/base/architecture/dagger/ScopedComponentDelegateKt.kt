@file:JvmName("ScopedComponentDelegateKt")

package com.yandex.pay.base.architecture.dagger

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolution is deferred until the returned Lazy is first read.
 */
fun <T> ViewModelStoreOwner.scopedComponent(componentProvider: () -> T): Lazy<T> =
    ScopedComponentDelegate(this, componentProvider)

/** The same, scoped to [owner] (e.g. a navigation graph's back stack entry) instead of the receiver. */
@JvmName("scopedComponentOf")
fun <T> scopedComponent(owner: ViewModelStoreOwner, componentProvider: () -> T): Lazy<T> =
    ScopedComponentDelegate(owner, componentProvider)
