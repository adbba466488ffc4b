/*
 * Stateless reducer that copies the current state with savingState set to InProgress and every
 * other field unchanged; one shared object instance serves all dispatches.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal object SaveInProgressReducer : (StateContext<EditContactUiState>) -> EditContactUiState {

    override fun invoke(context: StateContext<EditContactUiState>): EditContactUiState {
        return context.state.copy(
            savingState = EditContactUiState.SavingState.InProgress,
        )
    }
}
