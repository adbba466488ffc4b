/*
 * Submits the edited contact and turns the outcome into side effects, analytics events and, on
 * failure, a new state. The state captured at construction chooses between the update and create
 * use cases through isEditMode. On Success, the view model is told through onUpdateSuccess, then
 * an accessibility announcement and a Created or Edited event follow, depending on whether
 * savedStateHandle holds "contact_arg". On Error, the reason is mapped to a snackbar message,
 * saving is re-enabled through refreshSavingStatus, SaveFailed is logged and the store state is
 * replaced via ProcessSendingReducer; the success branch dispatches no reducer here.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.metrica.events.EventBillingContact
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.strings.R

internal class ProcessSendingIntent(
    private val currentState: EditContactUiState,
    private val model: BaseEditContactViewModel,
) : suspend (IntentContext<EditContactUiState, EditContactSideEffect>) -> Unit {
    override suspend fun invoke(context: IntentContext<EditContactUiState, EditContactSideEffect>) {
        // Both use cases receive the constructor's currentState, not context.state, so the values
        // submitted are the ones held when this intent was built.
        val result: ContactSubmitChangesState = if (currentState.isEditMode) {
            model.updateContactUseCase.execute(currentState)
        } else {
            model.createContactUseCase.execute(currentState)
        }

        when (result) {
            is ContactSubmitChangesState.Success -> {
                // A present "contact_arg" means an existing contact was edited
                val isExistingContact = model.savedStateHandle.get<Any>("contact_arg") != null
                model.onUpdateSuccess(currentState, isExistingContact)
                // The key is read again instead of reusing isExistingContact; a null value here is
                // the same case as isExistingContact being false and selects the new-contact path.
                if (model.savedStateHandle.get<Any>("contact_arg") == null) {
                    context.sideEffect(
                        EditContactSideEffect.AccessibilityAnnouncement(
                            R.string.ypay_announcement_saved_new_contact,
                        )
                    )

                    // Only whether each field is empty is reported, never its content; for
                    // example, an empty surname sends surnameFilled = false.
                    model.metrica.send(
                        EventBillingContact.Created(
                            emailFilled = currentState.email.isNotEmpty(),
                            nameFilled = currentState.name.isNotEmpty(),
                            surnameFilled = currentState.surname.isNotEmpty(),
                            phoneNumberFilled = currentState.phone.isNotEmpty(),
                        )
                    )
                } else {
                    context.sideEffect(
                        EditContactSideEffect.AccessibilityAnnouncement(
                            R.string.ypay_announcement_existing_contact_updated,
                        )
                    )

                    model.metrica.send(
                        EventBillingContact.Edited(
                            nameFilled = currentState.name.isNotEmpty(),
                            surnameFilled = currentState.surname.isNotEmpty(),
                            phoneNumberFilled = currentState.phone.isNotEmpty(),
                            emailFilled = currentState.email.isNotEmpty(),
                        )
                    )
                }
            }

            is ContactSubmitChangesState.Error -> {
                // The when is used as an expression, so it must cover every Reason value, and
                // adding a reason will not compile until it gets a message here.
                val errorMessage = when (result.reason) {
                    ContactSubmitChangesState.Error.Reason.INVALID_EMAIL -> R.string.ypay_edit_billing_contact_validation_email_error
                    ContactSubmitChangesState.Error.Reason.INVALID_PHONE -> R.string.ypay_edit_billing_contact_validation_phone_error
                    ContactSubmitChangesState.Error.Reason.UNKNOWN -> R.string.ypay_edit_billing_contact_submit_error
                }
                context.sideEffect(
                    EditContactSideEffect.Error(
                        errorMessage = errorMessage,
                        icon = com.yandex.pay.core.design.R.drawable.ypay_ic_error,
                        duration = Snackbar.LENGTH_SHORT,
                    )
                )

                // savingState is first forced to Available and then passed through
                // refreshSavingStatus, which has the last word; the copy starts from the captured
                // currentState, not from the store's latest state.
                val savingState = currentState.copy(
                    savingState = EditContactUiState.SavingState.Available,
                ).let(model::refreshSavingStatus)

                // The reason's enum name, such as INVALID_EMAIL, is the only failure detail sent.
                model.metrica.send(EventBillingContact.SaveFailed(result.reason.name))

                // ProcessSendingReducer returns savingState unchanged, so the store ends up
                // exactly equal to it whatever it held before.
                context.reducer(ProcessSendingReducer(savingState))
            }
        }
    }
}
