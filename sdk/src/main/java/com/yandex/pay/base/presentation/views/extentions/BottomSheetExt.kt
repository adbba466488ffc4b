/*
 * Finds the Material bottom sheet that hosts the current screen. The view's context is unwrapped
 * through ContextWrapper layers to its Activity, whose window is searched for the standard bottom
 * sheet id, and the sheet's behavior is cast to WebViewBottomSheetBehavior.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.base.presentation.views.bottomsheet.webview.WebViewBottomSheetBehavior

fun Activity.findRootBottomSheetBehavior(): BottomSheetBehavior<*>? {
    return window.findViewById<View?>(R.id.design_bottom_sheet)?.let { BottomSheetBehavior.from(it) }
}

fun View.findWebViewBottomSheetBehavior(): WebViewBottomSheetBehavior<*>? =
    (context.getActivity().findRootBottomSheetBehavior() as? WebViewBottomSheetBehavior<*>)

/**
 * Throws when the chain of wrappers ends without an Activity.
 */
private fun Context.getActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> throw IllegalStateException("Can't take Activity from Context")
}
