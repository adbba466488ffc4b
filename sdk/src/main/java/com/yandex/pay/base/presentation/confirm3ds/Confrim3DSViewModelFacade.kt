/*
 * Gives the fragment a way to report back presses and to obtain the web view facade it hosts.
 */
package com.yandex.pay.base.presentation.confirm3ds

import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacade

internal interface Confrim3DSViewModelFacade {

    fun onBackPressed()

    suspend fun provideWebViewFacade(): WebViewFacade
}
