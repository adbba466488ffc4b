/*
 * Runs a Request on the IO dispatcher through the Network registered for a NetworkName. It first
 * refuses the request when no connection is available, then executes it. On a forbidden status it
 * logs the user out. Finally it wraps the status, body and request-id header in a NetworkResponse.
 */
package com.yandex.pay.core.network.common

import androidx.annotation.WorkerThread
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.exceptions.NetworkException
import com.yandex.pay.core.network.request.Request
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import okhttp3.Response

internal class NetworkFacade @Inject constructor(
    private val dispatchers: CoroutineDispatchers,
    private val networkConnection: NetworkConnection,
    private val networks: Map<NetworkName, @JvmSuppressWildcards Network>,
    private val authFacade: IAuthFacade,
) {
    suspend fun executeRequest(request: Request, networkName: NetworkName): NetworkResponse = withContext(dispatchers.io) {
        ensureNetworkIsActiveFor(request)
        // A missing entry in the injected map throws IllegalStateException instead of falling back
        // to another network.
        val network = networks.getOrElse(networkName, defaultValue = {
            error("implementation for $networkName must be provided!")
        })
        val response = network.executeRequest(request).checkSpecificCodes()
        toNetworkResponse(response, request.requestName)
    }

    private fun ensureNetworkIsActiveFor(request: Request) {
        if (!networkConnection.isNetworkAvailable()) {
            throw NetworkException.MissingNetworkException(request.requestName)
        }
    }

    @WorkerThread
    private suspend fun Response.checkSpecificCodes(): Response {
        // Logout happens as a side effect; the forbidden response is still returned to the caller
        // unchanged.
        if (code == RequestCode.FORBIDDEN.value) authFacade.logout()
        return this
    }

    /**
     * The body is passed through unread, so whoever receives the NetworkResponse owns it and must
     * close it.
     */
    @WorkerThread
    private fun toNetworkResponse(
        response: Response,
        requestName: String
    ) = NetworkResponse(
        requestId = response.requestId(),
        requestName = requestName,
        isSuccessful = response.isSuccessful,
        responseCode = response.code,
        responseBody = response.body,
    )

    private fun Response.requestId(): String = header(Header.RequestId.value) ?: ""
}
