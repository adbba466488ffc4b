/*
 * Drives the billing contact list screen. It starts in a shimmer state sized by a count from the
 * saved state handle, then switches to a content state each time the contacts flow emits a
 * non-null map. Each contact becomes an adapter item with its mutability flag and click callbacks
 * that route back into this view model. Tapping an item passes the contact to the selection use
 * case, and the edit button opens the edit screen with the contact as an argument. The add and
 * completion actions navigate forward or back through the router.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.IsBillingContactMutableUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.navigation.screen.BillingContactScreen
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.filterNotNull

/**
 * ViewModel for Billing Contact List screen
 */
internal class BillingContactListViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    @Assisted private val savedStateHandle: SavedStateHandle,
    router: FullscreenRouter,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase,
    private val isBillingContactMutableUseCase: IsBillingContactMutableUseCase,
    private val selectBillingContactUseCase: SelectBillingContactUseCase,
) : BaseViewModel<BillingContactUiState, BillingContactSideEffect>(
    initialState = BillingContactUiState.ShimmerContent(
        itemsCount = savedStateHandle.get<Int>(PRELOAD_ITEMS_COUNT_HANDLE_KEY)
            ?: DEFAULT_PRELOAD_ITEMS_COUNT
    ),
    storeConfig = storeConfig,
    router = router
) {

    /**
     * Collection starts at construction, so the shimmer shows only until the first non-null map
     * arrives.
     */
    init {
        observeContacts()
    }

    /**
     * Every emitted map rebuilds the whole item list from its values in the map's iteration order,
     * and null emissions are skipped so the current state stays in place.
     */
    private fun observeContacts() = intent {
        getBillingContactsFlowUseCase.execute()
            .filterNotNull()
            .collect { contactsMap ->
                val adapterItems = contactsMap.values.map { billingContact ->
                    val isMutable = isBillingContactMutableUseCase.execute(billingContact)
                    // The callbacks are bound method references, so item and edit clicks re-enter
                    // this view model.
                    BillingContactAdapterContract.ContactItem(
                        billingContact = billingContact,
                        isMutable = isMutable,
                        onEditClick = this@BillingContactListViewModel::onEditContactClick,
                        onClick = this@BillingContactListViewModel::onContactClick
                    )
                }

                // The state is replaced rather than merged, so an empty map yields Content with no
                // items instead of the shimmer.
                reducer {
                    BillingContactUiState.Content(adapterItems)
                }
            }
    }

    private fun onContactClick(contact: BillingContact) = intent {
        selectBillingContactUseCase.execute(contact)
    }

    /**
     * The contact is wrapped as a ContactArgument under the "contact_arg" key, which must match
     * the key the edit screen reads.
     */
    private fun onEditContactClick(contact: BillingContact) = intent {
        val screenArgs = bundleOf(
            "contact_arg" to ContactArgument.fromContact(contact)
        )
        router.navToLocal(BillingContactScreen.EditContact.screenKey, screenArgs)
    }

    /**
     * Opens the same edit destination as editing, but with no bundle.
     */
    fun onAddNewContact() {
        router.navToLocal(BillingContactScreen.EditContact.screenKey)
    }

    /**
     * Selection is already handed to the use case in onContactClick, so completing only navigates
     * back.
     */
    fun onSelectionComplete() {
        router.goBack()
    }

    /**
     * Dagger supplies every dependency except the SavedStateHandle, which the factory caller
     * passes.
     */
    @AssistedFactory
    fun interface Factory : IViewModelFactory.ISavedStateHandleViewModelFactory<BillingContactListViewModel>

    companion object {
        /**
         * Used when the handle holds no count, so one placeholder row shows.
         */
        private const val DEFAULT_PRELOAD_ITEMS_COUNT = 1
        /**
         * Public so callers can put the expected row count into the saved state before the view
         * model is created.
         */
        const val PRELOAD_ITEMS_COUNT_HANDLE_KEY = "preload_items_count"
    }
}
