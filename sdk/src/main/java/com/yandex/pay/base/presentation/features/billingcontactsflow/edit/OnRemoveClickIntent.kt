/*
 * Intent that changes no state and only emits the RemoveDialog side effect, leaving any dialog
 * display to whatever collects side effects.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.sideEffect

internal class OnRemoveClickIntent : suspend (IntentContext<EditContactUiState, EditContactSideEffect>) -> Unit {
    override suspend fun invoke(context: IntentContext<EditContactUiState, EditContactSideEffect>) {
        context.sideEffect(EditContactSideEffect.RemoveDialog)
    }
}
