/*
 * View helpers for accessibility: moving focus to a view, reporting a chosen class name or custom
 * node info to accessibility services, and setting a locked state that keeps the view
 * non-clickable.
 */
package com.yandex.pay.base.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_SELECTED
import android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.pay.core.design.extensions.setLocked

/**
 * Focus is moved first, and then a selected event is sent so services announce the view. Returns
 * the same view for chaining.
 */
internal fun View.accessibilityFocus() = apply {
    performAccessibilityAction(ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(TYPE_VIEW_SELECTED)
}

/**
 * Associates [this] view with the given node class for accessibility services.
 */
internal fun View.setAccessibilityNodeClass(clazz: Class<out View>) {
    // Replaces any accessibility delegate already set on the view. Calling this and
    // setAccessibilityNodeClassInfo on the same view keeps only the last one.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = clazz.name
            }
        }
    )
}

internal inline fun View.setAccessibilityNodeClassInfo(
    crossinline infoFun: (AccessibilityNodeInfoCompat) -> Unit
) {
    // The lambda is crossinline because it is invoked inside the delegate object, not at the call
    // site. This also replaces any existing delegate.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                infoFun(info)
            }
        }
    )
}

/**
 * Sets locked state on view according to [isLocked] and always marks it as not clickable.
 */
internal fun View.setLockedButAlwaysDisableIsClickable(isLocked: Boolean) {
    // Order matters: setLocked runs first, so any clickability it sets is then overridden with
    // false.
    setLocked(isLocked)
    isClickable = false
}

/**
 * Separates the characters of the string with spaces.
 * E.g.: "123" becomes "1 2 3".
 */
internal fun String.spellOut(): String = this.toList().joinToString(" ")
