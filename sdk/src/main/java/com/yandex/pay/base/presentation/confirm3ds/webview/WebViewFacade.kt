package com.yandex.pay.base.presentation.confirm3ds.webview

import android.content.Context
import android.view.View
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface

interface WebViewFacade {

    /**
     * You have to call this method before using WebView
     *
     * @param context [Context]
     * @param javascriptInterfaces list of [PostMessageJavascriptInterface] that should be initialized in webView
     * @param isBottomSheet indicates that WebView created from bottom sheet context
     */
    fun init(
        context: Context,
        javascriptInterfaces: List<PostMessageJavascriptInterface>,
        isBottomSheet: Boolean = false
    )

    /**
     * This method should be used to load cookies and url to WebView
     *
     * @param url endpoint which needed to be load to WebView
     * @param additionalHttpHeaders [Map] specific HTTP headers that have to be included with the URL
     * @param additionalCookies list of [WebViewCookie] that needed to be load to WebView
     */
    fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String>,
        additionalCookies: List<WebViewCookie>
    )

    /**
     * Returns the url of WebView
     */
    fun getUrl(): String?

    /**
     * Returns the View that can be placed inside ViewGroup
     */
    fun getView(): View

    /**
     * You have to call this method before destroying WebView
     */
    fun destroy()
}
