/*
 * Wraps one WebView that init creates and that every other method then uses. Call init first:
 * webView is lateinit, so loadUrl, getUrl, getView and destroy throw
 * UninitializedPropertyAccessException before it. init registers the JavaScript interfaces and
 * sets up the view. It also installs a client that, after each finished page, injects a script
 * sending window message events to each interface's receiveMessage. loadUrl puts cookies into the
 * process-wide CookieManager before it navigates, and destroy releases the view and clears that
 * cookie store.
 */
package com.yandex.pay.base.presentation.confirm3ds.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.base.presentation.views.bottomsheet.webview.BottomSheetWebView
import com.yandex.pay.base.presentation.views.extentions.findWebViewBottomSheetBehavior
import com.yandex.pay.base.utils.isDebugBuild
import java.net.URI

@Suppress("CustomX.SuspiciousThisUsage")
class WebViewFacadeImpl(
    private val proceedSslError: Boolean
) : WebViewFacade {

    /**
     * Assigned only in init; the bottom-sheet setup later relies on its runtime type.
     */
    private lateinit var webView: WebView

    private fun initPostMessageScript(
        webView: WebView,
        postMessageJavascriptInterface: PostMessageJavascriptInterface
    ) {
        // Adds a 'message' listener on window.parent that passes event.data through JSON.stringify
        // to receiveMessage on the object named interfaceName. That name must match the one given
        // to addJavascriptInterface in init: with interfaceName "Bridge" the page calls
        // Bridge.receiveMessage("...").
        val script =
            "javascript:(function() {window.parent.addEventListener " +
                    "('message', function(event) { " +
                    postMessageJavascriptInterface.interfaceName +
                    ".receiveMessage(JSON.stringify(event.data));});})()"
        // A javascript: URL runs the code in the current page instead of navigating away from it.
        webView.loadUrl(script)
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun init(
        context: Context,
        javascriptInterfaces: List<PostMessageJavascriptInterface>,
        isBottomSheet: Boolean
    ) {
        // The subtype must be chosen here, since setUpBottomSheetWebView casts webView and fails
        // with error() if it is a plain WebView.
        webView = if (isBottomSheet) BottomSheetWebView(context) else WebView(context)

        // Registered before any page loads, under the same names that the injected listener script
        // calls.
        javascriptInterfaces.forEach { webView.addJavascriptInterface(it, it.interfaceName) }

        webView.isFocusable = true
        webView.isFocusableInTouchMode = true

        if (isBottomSheet) {
            setUpBottomSheetWebView()
        }

        webView.settings.also {
            it.javaScriptEnabled = true
            // Disable local file access and content provider access in webview
            it.allowFileAccess = false
            it.allowContentAccess = false
            // Every load goes to the network and ignores cached responses.
            it.cacheMode = WebSettings.LOAD_NO_CACHE
        }

        webView.webViewClient = object : WebViewClient() {
            // Each call injects one more listener per interface into the page that just finished
            // loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                view?.let { webView ->
                    javascriptInterfaces.forEach { javascriptInterface ->
                        initPostMessageScript(webView, javascriptInterface)
                    }
                }

                super.onPageFinished(view, url)
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The constructor flag decides every SSL error the same way: proceed keeps loading
                // despite the error, and cancel stops the load. A null handler leaves the error
                // undecided here.
                if (proceedSslError) {
                    handler?.proceed()
                } else {
                    handler?.cancel()
                }
            }
        }

        // A static setting, so it applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(
            isDebugBuild
        )
    }

    private fun setUpBottomSheetWebView() {
        val bottomSheetWebView =
            webView as? BottomSheetWebView ?: error("Provided WebView is not BottomSheetWebView")

        // If no bottom-sheet behavior is found, the elvis returns early and the view stays
        // unbound, without error.
        bottomSheetWebView.bindToBottomSheetBehavior(
            bottomSheetWebView.findWebViewBottomSheetBehavior() ?: return
        )
    }

    override fun getUrl(): String? = webView.url

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>, additionalCookies: List<WebViewCookie>) {
        additionalCookies.forEach { webViewCookie ->
            val uri = URI(webViewCookie.url)
            CookieManager.getInstance().setCookie(uri.host, webViewCookie.value)
        }

        webView.loadUrl(url, additionalHttpHeaders)
    }

    override fun getView(): View = webView

    override fun destroy() {
        webView.destroy()
        // Clears every cookie in the shared CookieManager, not only those added by loadUrl, and
        // flush then persists that cleared state.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
