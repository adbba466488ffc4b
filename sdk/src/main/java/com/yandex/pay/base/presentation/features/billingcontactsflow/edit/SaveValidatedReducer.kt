/*
 * Reducer that starts from the validated state passed in rather than the store's state, forces
 * savingState to Unavailable, and then lets the view model's refreshSavingStatus decide the final
 * saving state from that starting point.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal class SaveValidatedReducer(
    private val validatedState: EditContactUiState,
    private val model: BaseEditContactViewModel,
) : (StateContext<EditContactUiState>) -> EditContactUiState {

    override fun invoke(context: StateContext<EditContactUiState>): EditContactUiState {
        return validatedState.copy(
            savingState = EditContactUiState.SavingState.Unavailable,
        ).let(model::refreshSavingStatus)
    }
}
