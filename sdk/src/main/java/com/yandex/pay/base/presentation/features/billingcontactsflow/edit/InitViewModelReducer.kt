/*
 * Reducer that ignores whatever the store currently holds and returns the state captured at
 * construction, replacing the whole screen state at once.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal class InitViewModelReducer(
    private val state: EditContactUiState,
) : (StateContext<EditContactUiState>) -> EditContactUiState {

    override fun invoke(context: StateContext<EditContactUiState>): EditContactUiState {
        return state
    }
}
