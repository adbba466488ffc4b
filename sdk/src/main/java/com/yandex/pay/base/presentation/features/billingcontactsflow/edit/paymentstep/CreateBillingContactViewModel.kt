/*
 * Creates a new billing contact during the payment step by reusing the shared contact editing view
 * model and changing only what happens once saving succeeds. A successful save marks the contact
 * as the selected billing contact, emits a success side effect and closes the sheet, in that
 * order. The view model is built through a Dagger assisted factory that supplies the saved state
 * at creation time.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep

import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.EditContactSideEffect
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Only selectBillingContactUseCase is kept as a field; every other dependency is passed straight
 * to the base class.
 */
internal class CreateBillingContactViewModel @AssistedInject constructor(
    private val selectBillingContactUseCase: SelectBillingContactUseCase,

    @Assisted savedStateHandle: SavedStateHandle,
    storeConfig: StoreConfig,
    router: BottomSheetRouter,
    metrica: Metrica,
    createContactUseCase: CreateContactUseCase,
    removeContactUseCase: RemoveContactUseCase,
    updateContactUseCase: UpdateContactUseCase,
    getCurrentRequiredFieldsUseCase: GetCurrentRequiredFieldsUseCase,
    validateEmailUseCase: ValidateEmailUseCase,
    validatePhoneUseCase: ValidatePhoneUseCase,
) : BaseEditContactViewModel(
    storeConfig,
    router,
    savedStateHandle,
    metrica,
    createContactUseCase,
    removeContactUseCase,
    updateContactUseCase,
    getCurrentRequiredFieldsUseCase,
    validateEmailUseCase,
    validatePhoneUseCase
) {

    /**
     * Sets the base class's first-validation flag to false for this create flow; what the flag
     * controls is decided in BaseEditContactViewModel.
     */
    override val isNeedFirstValidation: Boolean = false

    /**
     * isEditType is ignored here, so the create and edit outcomes are handled the same way.
     */
    override suspend fun onUpdateSuccess(contact: Contact, isEditType: Boolean) {
        intent {
            // The steps run in sequence, so if selection throws, the success side effect and
            // navigation below are skipped.
            selectBillingContactUseCase.execute(contact)
            sideEffect(EditContactSideEffect.Success)
            router.goBack()
        }
    }

    /**
     * Dagger passes the SavedStateHandle at creation time and takes every other constructor
     * argument from the dependency graph.
     */
    @AssistedFactory
    interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<CreateBillingContactViewModel>
}
