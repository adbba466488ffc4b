/*
 * Describes what the 3-D Secure screen shows: nothing yet, or a challenge page to load with extra
 * headers, cookies and JavaScript message interfaces.
 */
package com.yandex.pay.base.presentation.confirm3ds

import com.yandex.pay.base.presentation.confirm3ds.models.WebViewCookie
import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface

sealed interface Confirm3DsUiState {

    /**
     * The web view is not created in this state.
     */
    object Initial : Confirm3DsUiState

    class Open3DS(
        val challengeUrl: String,
        val additionalHttpHeaders: Map<String, String>,
        val additionalCookies: List<WebViewCookie> = emptyList(),
        val postMessageJavascriptInterfaces: List<PostMessageJavascriptInterface> = emptyList(),
    ) : Confirm3DsUiState
}
