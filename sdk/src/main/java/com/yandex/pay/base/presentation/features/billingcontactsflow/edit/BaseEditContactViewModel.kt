/*
 * Drives the contact form through an MVI store. The initial state comes from the ContactArgument
 * saved under CONTACT_ARG, and init then loads the order's required billing fields. Field edits,
 * removal and saving each run as intents that change state only through reducers. validate()
 * checks email and phone and then calls refreshSavingStatus(), which decides whether saving is
 * available. Subclasses set isNeedFirstValidation and implement onUpdateSuccess.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.models.contacts.FieldValidationStatus
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactUiState
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica

/**
 * Creating or editing a billing contact: the fields as typed, their validation against the order's
 * required fields, saving, and removing the contact.
 */
internal abstract class BaseEditContactViewModel(
    storeConfig: StoreConfig,
    router: Router,
    val savedStateHandle: SavedStateHandle,
    val metrica: Metrica,
    val createContactUseCase: CreateContactUseCase,
    private val removeContactUseCase: RemoveContactUseCase,
    val updateContactUseCase: UpdateContactUseCase,
    private val getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validatePhoneUseCase: ValidatePhoneUseCase,
) : BaseViewModel<EditContactUiState, EditContactSideEffect>(
    initialState = EditContactUiState.fromArgs(savedStateHandle.get<ContactArgument>(CONTACT_ARG)),
    storeConfig = storeConfig,
    router = router,
) {

    /** Whether the fields are validated as soon as the screen opens. */
    protected open val isNeedFirstValidation: Boolean = true

    /**
     * A fresh read of the store on every access, never a cached copy. Steps that follow a reducer
     * call read it again instead of reusing an earlier value.
     */
    val currentState: EditContactUiState
        get() = store.stateFlow.value

    init {
        intent {
            // The required fields depend on the current order, so they are fetched here rather
            // than taken from the saved argument. Each flag is true only when its Field is in
            // billingFields.
            val requiredFields = getCurrentRequiredFieldsUseCase.execute(Unit).billingFields
            val state = currentState.copy(
                isEmailRequired = Field.EMAIL in requiredFields,
                isPhoneRequired = Field.PHONE in requiredFields,
            )
            // With first validation, fields that are already filled get checked right away.
            // Without it, only the saving state is computed, and the validation statuses stay as
            // fromArgs set them.
            reducer(InitViewModelReducer(if (isNeedFirstValidation) validate(state) else refreshSavingStatus(state)))
        }
    }

    abstract suspend fun onUpdateSuccess(contact: Contact, isEditType: Boolean)

    /**
     * The handler objects get this view model, so they can reach only its non-private members,
     * such as refreshSavingStatus, currentState and the create and update use cases; validate() is
     * out of their reach.
     */
    fun onNameUpdated(value: String) = intent { OnNameUpdatedIntent(value, this@BaseEditContactViewModel)(this) }

    fun onSurnameUpdated(value: String) = intent { OnSurnameUpdatedIntent(value, this@BaseEditContactViewModel)(this) }

    fun onPhoneUpdated(value: String) = intent { OnPhoneUpdatedIntent(value, this@BaseEditContactViewModel)(this) }

    fun onEmailUpdated(value: String) = intent { OnEmailUpdatedIntent(value, this@BaseEditContactViewModel)(this) }

    fun onRemoveClick() = intent { OnRemoveClickIntent()(this) }

    fun onRemoveAccept() = intent {
        reducer(OnRemoveAcceptUnavailableReducer)
        // On Success the screen closes. On any other result, the saving state is recomputed from
        // the current fields and handed to the state reducer.
        if (removeContactUseCase.execute(currentState) is ContactSubmitChangesState.Success) {
            router.goBack()
        } else {
            reducer(OnRemoveAcceptStateReducer(refreshSavingStatus(currentState)))
        }
    }

    fun onSaveClick() = intent {
        // Validates the latest fields even if each edit already did, so a tap with no edits still
        // checks the required fields.
        val validated = validate(currentState)
        reducer(SaveValidatedReducer(validated, this@BaseEditContactViewModel))
        // Reads the store again after SaveValidatedReducer. Only Available goes on, so both
        // Unavailable and InProgress stop here; validate() leaves an InProgress state as it is.
        if (currentState.savingState == EditContactUiState.SavingState.Available) {
            reducer(SaveInProgressReducer)
            // Receives the state as it reads after SaveInProgressReducer has run.
            ProcessSendingIntent(currentState, this@BaseEditContactViewModel)(this)
        }
    }

    /**
     * Back and sheet close both just pop the route; typed changes are neither saved nor confirmed.
     */
    fun onBackClick() {
        router.goBack()
    }

    fun onCloseBottomSheet() {
        router.goBack()
    }

    /**
     * Saving is available once each required field is filled and no field has failed validation.
     */
    fun refreshSavingStatus(state: EditContactUiState): EditContactUiState {
        // Returning early keeps a save in flight from being turned back to Available by a field
        // edit or a revalidation.
        if (state.savingState == EditContactUiState.SavingState.InProgress) return state
        // Example: the email is optional and empty, so validate() set its status to Success; the
        // phone is required and empty, so the last clause is false and the state becomes
        // Unavailable.
        val canSave = state.emailValidation == FieldValidationStatus.Success &&
            state.phoneValidation == FieldValidationStatus.Success &&
            (!state.isEmailRequired || state.email.isNotEmpty()) &&
            (!state.isPhoneRequired || state.phone.isNotEmpty())
        return state.copy(
            savingState = if (canSave) EditContactUiState.SavingState.Available else EditContactUiState.SavingState.Unavailable,
        )
    }

    /**
     * An empty optional field counts as valid without calling its use case. A required or
     * non-empty field goes to its validator, which receives the whole state. For example, an
     * optional empty email gives Success, while an optional email "a@" is left to
     * validateEmailUseCase.
     */
    private suspend fun validate(state: EditContactUiState): EditContactUiState = state.copy(
        emailValidation = if (state.isEmailRequired || state.email.isNotEmpty()) {
            validateEmailUseCase.execute(state)
        } else {
            FieldValidationStatus.Success
        },
        phoneValidation = if (state.isPhoneRequired || state.phone.isNotEmpty()) {
            validatePhoneUseCase.execute(state)
        } else {
            FieldValidationStatus.Success
        },
    ).let(::refreshSavingStatus)

    companion object {
        // Key for the opening ContactArgument in SavedStateHandle; if nothing is stored under it,
        // fromArgs receives null.
        const val CONTACT_ARG = "contact_arg"
    }
}
