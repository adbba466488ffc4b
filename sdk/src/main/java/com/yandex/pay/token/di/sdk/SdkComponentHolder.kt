/*
 * Keeps one lazily built SdkComponent for the whole process. Concurrent first calls are serialized
 * on the object monitor, and later calls return the cached component without locking.
 */
package com.yandex.pay.token.di.sdk

import android.content.Context
import com.yandex.pay.base.di.BaseDepsProvider
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProvider
import com.yandex.pay.base.presentation.confirm3ds.webview.WebViewFacadeProviderImpl
import com.yandex.pay.token.utils.isStageFlavor

@Suppress("TopLevelPropertyNaming")
internal object SdkComponentHolder {
    /**
     * Volatile makes a component assigned inside the lock visible to threads reading outside it.
     */
    @Volatile
    private var sdkComponent: SdkComponent? = null

    private fun buildComponent(
        context: Context,
        webViewFacadeProvider: WebViewFacadeProvider,
    ): SdkComponent {
        return DaggerSdkComponent
            .factory()
            .create(
                baseDeps = BaseDepsProvider.getBaseDeps(context),
                webViewFacadeProvider = webViewFacadeProvider,
            )
    }

    // Build Dagger component once and then hold the same instance
    fun getInstance(
        context: Context,
        webViewFacadeProvider: WebViewFacadeProvider = WebViewFacadeProviderImpl(isStageFlavor()),
    ): SdkComponent {
        // The field is checked once outside the lock and again inside it, so only one thread
        // builds the component. Context and webViewFacadeProvider are used only on the call that
        // builds it and are ignored afterwards.
        return sdkComponent ?: synchronized(SdkComponentHolder) {
            sdkComponent ?: buildComponent(
                context = context,
                webViewFacadeProvider = webViewFacadeProvider,
            ).also { sdkComponent = it }
        }
    }
}
