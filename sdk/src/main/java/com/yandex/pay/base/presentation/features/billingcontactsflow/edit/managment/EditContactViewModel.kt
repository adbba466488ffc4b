/*
 * A view model for the contact edit screen that passes all its dependencies on to
 * BaseEditContactViewModel and adds only the onUpdateSuccess override. When that hook runs, it
 * leaves the screen through the router, emits an accessibility announcement as a side effect and
 * sends an analytics event that records which of the contact's fields hold a value. Which
 * announcement and event are chosen depends on whether the contact was newly created or edited.
 * Dagger builds the view model through the assisted Factory, which supplies the SavedStateHandle
 * at creation time.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.metrica.events.EventBillingContact
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.strings.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class EditContactViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    metrica: Metrica,
    createContactUseCase: CreateContactUseCase,
    removeContactUseCase: RemoveContactUseCase,
    updateContactUseCase: UpdateContactUseCase,
    getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    validateEmailUseCase: ValidateEmailUseCase,
    validatePhoneUseCase: ValidatePhoneUseCase,
) : BaseEditContactViewModel(
    storeConfig = storeConfig,
    router = router,
    savedStateHandle = savedStateHandle,
    metrica = metrica,
    createContactUseCase = createContactUseCase,
    removeContactUseCase = removeContactUseCase,
    updateContactUseCase = updateContactUseCase,
    getCurrentRequiredFieldsUseCase = getCurrentRequiredFieldsUseCase,
    validateEmailUseCase = validateEmailUseCase,
    validatePhoneUseCase = validatePhoneUseCase
) {

    /**
     * Dagger generates this factory; only the SavedStateHandle is passed in by the caller, and
     * every other constructor argument comes from the dependency graph.
     */
    @AssistedFactory
    internal interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<EditContactViewModel>

    /**
     * isEditType selects the branch: false reports a newly created contact, true an updated one.
     * Each flag is true only when its field is neither null nor empty, so a contact with name
     * "Ann", a null surname and an empty email yields nameFilled true, surnameFilled false and
     * emailFilled false.
     */
    override suspend fun onUpdateSuccess(contact: Contact, isEditType: Boolean) {
        intent {
            // Navigation back runs first, before the announcement and the metric, all within the
            // same intent block.
            router.goBack()
            if (!isEditType) {
                sideEffect(EditContactSideEffect.AccessibilityAnnouncement(R.string.ypay_announcement_saved_new_contact))
                metrica.send(EventBillingContact.Created(
                    emailFilled = !contact.email.isNullOrEmpty(),
                    nameFilled = !contact.name.isNullOrEmpty(),
                    surnameFilled = !contact.surname.isNullOrEmpty(),
                    phoneNumberFilled = !contact.phone.isNullOrEmpty()
                ))
            } else {
                // This branch reuses the create branch's field checks but sends an Edited event
                // with its own announcement string.
                sideEffect(EditContactSideEffect.AccessibilityAnnouncement(R.string.ypay_announcement_existing_contact_updated))
                metrica.send(EventBillingContact.Edited(
                    nameFilled = !contact.name.isNullOrEmpty(),
                    surnameFilled = !contact.surname.isNullOrEmpty(),
                    phoneNumberFilled = !contact.phone.isNullOrEmpty(),
                    emailFilled = !contact.email.isNullOrEmpty()
                ))
            }
        }
    }
}
