/*
 * Stateless reducer that keeps every field of the current state except savingState, which becomes
 * Unavailable; as an object, one shared instance serves every dispatch.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal object OnRemoveAcceptUnavailableReducer : (StateContext<EditContactUiState>) -> EditContactUiState {

    override fun invoke(context: StateContext<EditContactUiState>): EditContactUiState {
        return context.state.copy(
            savingState = EditContactUiState.SavingState.Unavailable,
        )
    }
}
