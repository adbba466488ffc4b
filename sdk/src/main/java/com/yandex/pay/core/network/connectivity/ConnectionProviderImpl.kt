/*
 * Reports internet connectivity in two ways: a one-off check of the active network, and a state
 * flow fed by a system network callback. The flow holds Initial until the callback first fires. It
 * changes only between subscribe, which registers the callback, and unsubscribe, which removes it.
 */
package com.yandex.pay.core.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ConnectionProviderImpl(
    context: Context
) : NetworkConnectionObserver, NetworkConnection {

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A request that lists several transports accepts a network having any one of them.
     */
    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

    /**
     * The callback touches internalConnectionState only when it fires, which happens after
     * subscribe, so the field declared below is initialised by then.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            internalConnectionState.tryEmit(NetworkConnection.State.Available)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            internalConnectionState.tryEmit(NetworkConnection.State.Lost)
        }
    }

    private val internalConnectionState: MutableStateFlow<NetworkConnection.State> =
        MutableStateFlow(NetworkConnection.State.Initial)

    /**
     * A Wi-Fi network behind a captive portal has INTERNET but not VALIDATED, so it yields false.
     * No active network, or unknown capabilities, also give false.
     */
    override fun isNetworkAvailable(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
            ?: return false
        val networkCapabilities = connectivityManager
            .getNetworkCapabilities(activeNetwork)
            ?: return false
        return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    override fun subscribe() {
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Call this only after a matching subscribe: Android throws IllegalArgumentException when
     * unregistering a callback that is not registered.
     */
    override fun unsubscribe() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override val state: Flow<NetworkConnection.State>
        get() = internalConnectionState.asStateFlow()
}
