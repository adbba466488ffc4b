package com.yandex.pay.base.presentation.views.bottomsheet.webview

import android.content.Context
import android.webkit.WebView

/**
 * A web view shown in a bottom sheet, which it keeps from being dragged while the page scrolls.
 */
class BottomSheetWebView(context: Context) : WebView(context) {

    fun bindToBottomSheetBehavior(behavior: WebViewBottomSheetBehavior<*>) {
        behavior.webView = this
    }
}
