package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService

/**
 * The defaults describe a new, empty contact: blank id and owner service, nothing required, both
 * validations passing, and saving unavailable.
 */
internal data class EditContactUiState(
    override val id: ContactId = ContactId(""),
    override val ownerService: ContactOwnerService = ContactOwnerService(""),
    override val name: String = "",
    override val surname: String = "",
    override val phone: String = "",
    override val email: String = "",
    val isPhoneRequired: Boolean = false,
    val isEmailRequired: Boolean = false,
    val phoneValidation: FieldValidationStatus = FieldValidationStatus.Success,
    val emailValidation: FieldValidationStatus = FieldValidationStatus.Success,
    val isEditMode: Boolean = false,
    val savingState: SavingState = SavingState.Unavailable
) : Contact {

    /**
     * Status of input form
     */
    sealed interface SavingState {

        /**
         * Not all data have been entered to allow saving
         */
        object Unavailable : SavingState

        /**
         * All data have been entered and user can click on the save button
         */
        object Available : SavingState

        /**
         * Save request sent to logic module and waiting for callback
         */
        object InProgress : SavingState

        /**
         * Request for saving was finished successfully
         * Saving is over. Close the screen
         */
        object Success : SavingState
    }

    companion object {
        /**
         * A null argument means a new contact is being created and gives the defaults. A present
         * one pre-fills the fields and sets isEditMode. The required flags, validation and
         * savingState are not carried over and start from their defaults.
         */
        fun fromArgs(contact: ContactArgument?): EditContactUiState {
            return contact?.let {
                EditContactUiState(
                    id = ContactId(it.id),
                    ownerService = ContactOwnerService(it.ownerService),
                    name = it.name,
                    surname = it.surname,
                    phone = it.phone,
                    email = it.email,
                    isEditMode = true
                )
            } ?: EditContactUiState()
        }
    }
}
