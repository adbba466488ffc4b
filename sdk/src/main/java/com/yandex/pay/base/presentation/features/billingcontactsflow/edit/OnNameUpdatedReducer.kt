/*
 * Reducer that stores the new name in the current state and lets the view model's
 * refreshSavingStatus adjust the copy before it is returned; unlike email and phone, no validation
 * field is touched.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal class OnNameUpdatedReducer(
    private val model: BaseEditContactViewModel,
    private val fieldValue: String,
) : (StateContext<EditContactUiState>) -> EditContactUiState {

    override fun invoke(context: StateContext<EditContactUiState>): EditContactUiState {
        return context.state.copy(
            name = fieldValue,
        ).let(model::refreshSavingStatus)
    }
}
