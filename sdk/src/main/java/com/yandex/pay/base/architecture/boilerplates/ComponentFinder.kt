/*
 * Finds the nearest object of a requested type for a fragment, climbing its parent fragments first
 * and then checking its activity; the reified overload only supplies T's class.
 */
package com.yandex.pay.base.architecture.boilerplates

import androidx.fragment.app.Fragment

public object ComponentFinder {
    @Suppress("NOTHING_TO_INLINE")
    public inline fun <reified T : Any> find(
        fragment: Fragment
    ): T {
        return find(T::class.java, fragment)
    }

    public fun <T> find(
        clazz: Class<T>,
        fragment: Fragment,
    ): T {
        fun instanceOf(obj: Any?): Boolean {
            return clazz.isInstance(obj)
        }

        // The walk starts from the parent, so the fragment itself is never tested; the nearest
        // matching ancestor wins.
        var parent = fragment
        while (true) {
            val parentFragment = parent.parentFragment
            if (parentFragment != null) {
                parent = parentFragment
                if (instanceOf(parent)) {
                    return parent as T
                }
            } else {
                break
            }
        }

        val activity = fragment.activity

        if (instanceOf(activity)) {
            return activity as T
        }

        throw IllegalArgumentException("No ${clazz.simpleName} was found for ${fragment::class.java.canonicalName}")
    }
}
