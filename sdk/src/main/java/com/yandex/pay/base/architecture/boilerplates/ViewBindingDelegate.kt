/*
 * Caches one view binding per property: the first read builds it through the supplier and
 * registers an observer on the supplied owner's lifecycle, whose onDestroy clears the cache.
 */
package com.yandex.pay.base.architecture.boilerplates

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and drops the binding when the view's lifecycle ends.
 */
internal class ViewBindingDelegate<TViewBinding : ViewBinding>(
    private val lifecycleOwnerSupplier: () -> LifecycleOwner,
    private val viewBindingSupplier: () -> TViewBinding,
) : ReadOnlyProperty<Fragment, TViewBinding> {

    private var binding: TViewBinding? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): TViewBinding {
        // Later reads reuse the cached binding and add no further observer.
        binding?.let { return it }
        return viewBindingSupplier().also { newBinding ->
            binding = newBinding
            lifecycleOwnerSupplier().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The next read after this builds a new binding and registers another
                    // observer.
                    binding = null
                }
            })
        }
    }
}
