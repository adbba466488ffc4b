/*
 * Drives the cart screen: it starts as a shimmer placeholder sized from saved state, then replaces
 * that state with one built from each non-null cart info the use case emits. Opening and closing
 * the screen each send a metrics event, and back press reaches the base view model only after its
 * event is sent.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.metrica.events.EventCart
import com.yandex.pay.base.presentation.features.cart.impl.cases.GetCartInfoFlowUseCase
import com.yandex.pay.base.presentation.features.cart.impl.converters.toCartUiState
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.filterNotNull

class CartViewModel @AssistedInject constructor(
    router: FullscreenRouter,
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val getCartInfoFlowUseCase: GetCartInfoFlowUseCase,
    private val metrica: Metrica,
) : BaseViewModel<CartUiState, CartSideEffect>(
    initialState = CartUiState.ShimmerContent(
        savedStateHandle.get<Int>(
            PRELOAD_ITEMS_COUNT_BUNDLE
        ) ?: DEFAULT_PRELOAD_ITEMS_COUNT
    ),
    storeConfig = storeConfig,
    router = router
) {

    /**
     * The show event is sent before collection starts.
     */
    init {
        metrica.send(EventCart.ShowScreen)
        observeCartInfoRepository()
    }

    private fun observeCartInfoRepository() = intent {
        // Null emissions are dropped, so the shimmer stays until real cart data arrives.
        getCartInfoFlowUseCase.execute()
            .filterNotNull()
            .collect { customerOrderInfo ->
                reducer {
                    // Items are re-sorted on every emission, so sortIndex values 3, 1, 2 always
                    // show in order 1, 2, 3 whatever order the converter gives.
                    customerOrderInfo.toCartUiState().apply {
                        orderList = orderList.sortedBy { it.sortIndex }
                    }
                }
            }
    }

    override fun onBackPressed() {
        // The close event is sent before the base class handles the back press.
        metrica.send(EventCart.CloseScreen)
        super.onBackPressed()
    }


    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CartViewModel>

    companion object {
        /**
         * If this key is absent from the saved state, the shimmer shows the default of 5 rows.
         */
        internal const val PRELOAD_ITEMS_COUNT_BUNDLE = "preload_items_count"
        internal const val DEFAULT_PRELOAD_ITEMS_COUNT = 5
    }

}
