package com.yandex.pay.base.presentation.confirm3ds.postmessages

import android.webkit.JavascriptInterface

/**
 * Базовый JS-интерфейс для получения сообщений из WebView.
 */
abstract class PostMessageJavascriptInterface {
    /**
     * Передается название поля, с которым расшаренный объект будет помещён в JS контекст WebView.
     */
    open val interfaceName = "YandexPayAndroid"

    /**
     * Вызывается при получении сообщения из JS.
     */
    abstract fun messageReceived(data: String)

    /**
     * Without this annotation page JavaScript cannot call the method; WebView invokes it on a
     * background thread, not main.
     */
    @JavascriptInterface
    fun receiveMessage(data: String) {
        messageReceived(data)
    }
}
