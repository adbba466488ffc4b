/*
 * Reducer for a touch on the fragment: it only returns the state with the NFC hint popup disabled.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.StateContext

public class FragmentTouchReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {
    override fun invoke(state: StateContext<TState>): TState {
        return with(viewModel) { state.disablePopupNfcHint() }
    }
}
