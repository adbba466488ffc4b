/*
 * Keeps a component in a holder view model inside storeOwner's ViewModelStore, so it lives as long
 * as that store. Each delegate also caches the component after its first lookup.
 */
package com.yandex.pay.base.architecture.dagger

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelProviderFactory
import kotlin.Lazy

class ScopedComponentDelegate<T>(
    private val storeOwner: ViewModelStoreOwner,
    private val componentProvider: () -> T,
) : Lazy<T> {

    private var cached: T? = null
    /**
     * get reuses an existing holder, so componentProvider runs only when the store has none.
     */
    override val value: T
        get() =
            (
                cached ?: ViewModelProvider(
                    storeOwner,
                    ViewModelProviderFactory { ScopedComponentHolder(componentProvider()) },
                )
                    .get(ScopedComponentHolder::class.java)
                    .let { it.component as T }
                    .also { cached = it }
                )

    override fun isInitialized(): Boolean = cached != null
}
