/*
 * State of the external link screen: nothing yet, or a URL to open.
 */
package com.yandex.pay.base.presentation.features.externallink

sealed interface ExternalLinkUiState {
    object Initial : ExternalLinkUiState

    data class OpenUrl(val url: String) : ExternalLinkUiState
}
