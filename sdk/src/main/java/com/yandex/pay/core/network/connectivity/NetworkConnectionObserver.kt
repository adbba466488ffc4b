package com.yandex.pay.core.network.connectivity

/**
 * Starts and stops watching the device's connectivity; the state is read from [NetworkConnection].
 */
public interface NetworkConnectionObserver {
    public fun subscribe()

    public fun unsubscribe()
}
