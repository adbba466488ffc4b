/*
 * Reducer that ignores the current state and returns a state built beforehand, which lets
 * ProcessSendingIntent apply its error-path state in one step.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal class ProcessSendingReducer(
    private val newState: EditContactUiState,
) : (StateContext<EditContactUiState>) -> EditContactUiState {

    override fun invoke(context: StateContext<EditContactUiState>): EditContactUiState {
        return newState
    }
}
