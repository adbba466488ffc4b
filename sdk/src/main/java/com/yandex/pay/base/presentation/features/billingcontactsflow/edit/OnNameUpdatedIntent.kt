/*
 * Handles an edited name field by comparing the new text with the name in the view model's current
 * state, and dispatches OnNameUpdatedReducer only when the two differ.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer

internal class OnNameUpdatedIntent(
    private val fieldValue: String,
    private val model: BaseEditContactViewModel,
) : suspend (IntentContext<EditContactUiState, EditContactSideEffect>) -> Unit {
    override suspend fun invoke(context: IntentContext<EditContactUiState, EditContactSideEffect>) {
        // Identical text causes no state change, so refreshSavingStatus is not re-run for an edit
        // that changes nothing.
        if (fieldValue != model.currentState.name) {
            context.reducer(OnNameUpdatedReducer(model, fieldValue))
        }
    }
}
