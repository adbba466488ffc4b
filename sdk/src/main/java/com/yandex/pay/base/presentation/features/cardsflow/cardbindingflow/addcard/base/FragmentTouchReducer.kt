package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.StateContext

/**
 * A touch on the fragment yields exactly the state disablePopupNfcHint returns.
 */
public class FragmentTouchReducer (
    private val viewModel: BaseAddCardViewModel,
): Reducer<AddCardState> {
    override fun invoke(state: StateContext<AddCardState>): AddCardOpenState {
        return viewModel.disablePopupNfcHint(state)
    }
}
