/*
 * Lets callers check connectivity on demand or observe it as Initial, Available and Lost states.
 */
package com.yandex.pay.core.network.connectivity

import kotlinx.coroutines.flow.Flow

public interface NetworkConnection {
    public fun isNetworkAvailable(): Boolean

    public sealed interface State {
        public object Initial : State
        public object Available : State
        public object Lost : State
    }

    public val state: Flow<State>
}
