/*
 * Keeps one connectivity flag as view-model state, starting as connected. At construction it
 * launches an intent that collects the connection's state stream and reduces each emission into
 * that flag. The onPause and onResume methods only unsubscribe and resubscribe the connectivity
 * observer, separately from that collection.
 */
package com.yandex.pay.base.presentation.activity.snackbar

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.connectivity.NetworkConnection
import com.yandex.pay.core.network.connectivity.NetworkConnectionObserver
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The effect type is Nothing, so no side effects can be posted, and the initial state of true
 * shows no error until a Lost emission or an unavailable reading arrives.
 */
class NetworkSnackBarViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val networkConnectionObserver: NetworkConnectionObserver,
    private val networkConnection: NetworkConnection
) : BaseViewModel<NetworkSnackBarState, Nothing>(
    NetworkSnackBarState(true),
    storeConfig,
    router,
) {

    init {
        // Runs once per instance, so the collection is set up a single time however often onResume
        // is called.
        initViewModel()
    }

    private fun initViewModel() {
        intent {
            // onPause and onResume leave this collection running and only toggle the observer
            // subscription.
            networkConnection.state.collect {
                when (it) {
                    // Initial carries no answer yet, so availability is read directly from the
                    // connection.
                    NetworkConnection.State.Initial -> {
                        // For example, a device offline at start gets hasConnections false here
                        // before any Lost emission.
                        reducer { state.copy(networkConnection.isNetworkAvailable()) }
                    }
                    NetworkConnection.State.Available -> {
                        // Positional copy sets hasConnections, the only field.
                        reducer { state.copy(true) }
                    }
                    NetworkConnection.State.Lost -> {
                        reducer { state.copy(false) }
                    }
                }
            }
        }
    }

    /**
     * The snackbar controller calls this from its own onPause, and onResume from its onResume.
     */
    internal fun onPause() {
        networkConnectionObserver.unsubscribe()
    }

    internal fun onResume() {
        networkConnectionObserver.subscribe()
    }

    /**
     * No assisted arguments; every dependency comes from injection.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<NetworkSnackBarViewModel>
}
