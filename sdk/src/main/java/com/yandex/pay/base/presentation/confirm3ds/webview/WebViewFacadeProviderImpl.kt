/*
 * Builds a new WebViewFacadeImpl on each call and passes on the fixed proceedSslError flag.
 */
package com.yandex.pay.base.presentation.confirm3ds.webview

class WebViewFacadeProviderImpl(
    private val proceedSslError: Boolean
) : WebViewFacadeProvider {
    override suspend fun provideWebViewFacade(): WebViewFacade {
        return WebViewFacadeImpl(proceedSslError)
    }
}
