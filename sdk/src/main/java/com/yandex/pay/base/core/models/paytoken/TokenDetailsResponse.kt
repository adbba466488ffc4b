/*
 * Represents a token details lookup as either Success with details or Error with its cause.
 */
package com.yandex.pay.base.core.models.paytoken

sealed interface TokenDetailsResponse {
    data class Success(
        val tokenDetails: TokenDetails,
    ) : TokenDetailsResponse

    data class Error(
        val throwable: Throwable,
    ) : TokenDetailsResponse
}
