/*
 * Supplies WebViewFacade instances through a suspending call.
 */
package com.yandex.pay.base.presentation.confirm3ds.webview

interface WebViewFacadeProvider {
    suspend fun provideWebViewFacade(): WebViewFacade
}
