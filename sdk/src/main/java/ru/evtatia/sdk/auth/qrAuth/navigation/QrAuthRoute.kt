/*
 * Serializable navigation destinations for the QR authorization flow, covering failure, process
 * info and success screens.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation

import kotlinx.serialization.Serializable
import ru.evtatia.sdk.auth.api.model.Failure

@Serializable
sealed interface QrAuthRoute {

    /**
     * The failure defaults to null, so this route can be built without any argument.
     */
    @Serializable
    data class AuthFailure(val failure: Failure? = null) : QrAuthRoute

    @Serializable
    data class AuthInfo(val processId: String) : QrAuthRoute

    @Serializable
    data object AuthSuccess : QrAuthRoute
}
