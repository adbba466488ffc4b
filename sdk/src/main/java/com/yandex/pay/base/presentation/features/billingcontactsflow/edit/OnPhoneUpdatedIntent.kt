/*
 * Handles an edited phone field by comparing the new text with the phone in the view model's
 * current state, and dispatches OnPhoneUpdatedReducer only when the two differ.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer

internal class OnPhoneUpdatedIntent(
    private val fieldValue: String,
    private val model: BaseEditContactViewModel,
) : suspend (IntentContext<EditContactUiState, EditContactSideEffect>) -> Unit {
    override suspend fun invoke(context: IntentContext<EditContactUiState, EditContactSideEffect>) {
        // Identical text causes no state change, so a repeated value neither resets phone
        // validation nor re-runs refreshSavingStatus.
        if (fieldValue != model.currentState.phone) {
            context.reducer(OnPhoneUpdatedReducer(model, fieldValue))
        }
    }
}
