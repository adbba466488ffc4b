package com.yandex.pay.base.architecture.boilerplates

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

private fun fragmentLifecycleOwnerSupplier(
    fragment: Fragment,
): () -> LifecycleOwner = when {
    // Evaluated once when the delegate is made, so a DialogFragment without a view at that point
    // always binds to the fragment's own lifecycle.
    fragment is DialogFragment && fragment.view == null -> { { fragment } }

    fragment is DialogFragment -> { { fragment.viewLifecycleOwner } }

    else -> { { fragment.viewLifecycleOwner } }
}

/**
 * ViewBinding delegate constructor.
 * Fragment/Activity view should be in the same lifecycle with [ViewBinding] to avoid memory leaks.
 * Binding should be accessed only between [LifecycleOwner] creation and [LifecycleOwner.onDestroy] callback.
 * After that time, awaiting undefined behavior is expected.
 */
internal fun <TViewBinding : ViewBinding> Fragment.viewBinding(
    viewBindingProducer: (View) -> TViewBinding,
): ReadOnlyProperty<Fragment, TViewBinding> {
    return ViewBindingDelegate(
        lifecycleOwnerSupplier = fragmentLifecycleOwnerSupplier(this),
        viewBindingSupplier = { viewBindingProducer(requireView()) },
    )
}
