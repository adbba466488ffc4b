/*
 * Keeps the billing contacts repository in step with the contacts state and the order's required
 * fields. Each time either input flow emits, the latest pair is reduced: a Data state becomes a
 * map of BillingContact entries, each validated against the billing fields and marked selected or
 * not from the user settings, while an Empty state sets the repository to Empty.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.usecases.contacts.GetContactsStateFlowUseCase
import com.yandex.pay.base.core.usecases.contacts.ValidateContactUseCase
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.models.contacts.ContactId

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

@SessionScope
internal class UpdateBillingContactsMiddleware @Inject constructor(
    private val getContactsStateFlowUseCase: GetContactsStateFlowUseCase,
    private val getRequiredFieldsFlowUseCase: GetRequiredFieldsFlowUseCase,
    private val awaitSettingsUseCase: AwaitSettingsUseCase,
    private val validateContactUseCase: ValidateContactUseCase,
    private val billingContactsRepository: BillingContactsRepository,
) : Middleware {

    /**
     * combine emits only after both flows have produced a first value, and then on every later
     * emission of either one; the returned Job ends when the given scope is cancelled.
     */
    override fun bindOnScope(scope: CoroutineScope): Job = getContactsStateFlowUseCase.execute()
        .combine(getRequiredFieldsFlowUseCase.execute()) { state, requiredFields ->
            combineStates(state, requiredFields)
        }.launchIn(scope)

    private suspend fun combineStates(state: ContactsState, requiredFields: RequiredFields) {
        when (state) {
            is ContactsState.Data -> reduceData(
                contactsMap = state.value,
                requiredFields = requiredFields,
            )
            is ContactsState.Empty -> reduceEmpty()
        }
    }

    private suspend fun reduceData(
        contactsMap: Map<ContactId, Contact>,
        requiredFields: RequiredFields,
    ) {
        // Settings are awaited on every reduction and may be null, in which case the lookup below
        // uses a null key and falls through to the first entry.
        val settingsResult = awaitSettingsUseCase.execute(Unit)
        // The contact chosen in the user settings, otherwise the first known contact
        val accountSelectedId = contactsMap[settingsResult?.billingContactId]?.id
            ?: contactsMap.entries.firstOrNull()?.key

        // Validation runs for every contact on each emission, so a change in required fields
        // re-validates contacts that did not change. An empty map leaves accountSelectedId null,
        // so nothing is marked selected.
        val contacts = contactsMap.mapValues { entry ->
            BillingContact(
                baseContact = entry.value,
                validation = validateContactUseCase.execute(
                    firstParam = entry.value,
                    secondParam = requiredFields.billingFields
                ),
                isSelected = accountSelectedId != null && entry.value.id == accountSelectedId,
            )
        }.toMutableMap()
        // A Data state with an empty map is still stored as Data, not Empty.
        billingContactsRepository.reduce {
            BillingContactsState.Data(contacts)
        }
    }

    private fun reduceEmpty() {
        billingContactsRepository.reduce { BillingContactsState.Empty }
    }
}
