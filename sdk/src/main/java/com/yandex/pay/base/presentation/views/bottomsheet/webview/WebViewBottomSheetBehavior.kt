package com.yandex.pay.base.presentation.views.bottomsheet.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet that holds a web page: while the page can still scroll up, drags scroll the page
 * instead of moving the sheet.
 */
class WebViewBottomSheetBehavior<V : View>(
    context: Context,
    attrs: AttributeSet?,
) : BottomSheetBehavior<V>(context, attrs) {

    internal var webView: WebView? = null

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        if (webView?.canScrollVertically(-1) == true) false else super.onInterceptTouchEvent(parent, child, event)
}
