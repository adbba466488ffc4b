/*
 * Reducer that writes the new email into the current state, marks its validation as Success, and
 * passes the copy through the view model's refreshSavingStatus before returning it.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.StateContext

internal class OnEmailUpdatedReducer(
    private val model: BaseEditContactViewModel,
    private val fieldValue: String,
) : (StateContext<EditContactUiState>) -> EditContactUiState {

    override fun invoke(context: StateContext<EditContactUiState>): EditContactUiState {
        // Validation goes back to Success on every change, clearing any earlier email error status
        // as soon as the text is edited.
        return context.state.copy(
            email = fieldValue,
            emailValidation = FieldValidationStatus.Success,
        ).let(model::refreshSavingStatus)
    }
}
