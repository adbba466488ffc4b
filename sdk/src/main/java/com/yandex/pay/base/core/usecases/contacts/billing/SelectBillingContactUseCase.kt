/*
 * Marks one contact as selected in the billing contacts repository and then stores its id through
 * UpdateBillingIdSettingsUseCase, in that order. The repository state is rewritten through reduce,
 * and updateSelectedContact builds the new Data state.
 */
package com.yandex.pay.base.core.usecases.contacts.billing

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.usecases.settings.UpdateBillingIdSettingsUseCase
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

/**
 * Use case for select [BillingContact].
 */
class SelectBillingContactUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val billingContactsRepository: BillingContactsRepository,
    private val updateBillingIdSettingsUseCase: UpdateBillingIdSettingsUseCase,
) : UseCase<Contact, Unit>(dispatcher = dispatchers.mainImmediate) {

    override suspend fun run(params: Contact) {
        // An Empty state is returned unchanged, yet the settings update below still runs with the
        // given id.
        billingContactsRepository.reduce { state ->
            when (state) {
                is BillingContactsState.Empty -> state
                is BillingContactsState.Data -> updateSelectedContact(state, params)
            }
        }
        updateBillingIdSettingsUseCase.execute(params.id)
    }

    private fun updateSelectedContact(
        state: BillingContactsState.Data,
        selectedContact: Contact,
    ): BillingContactsState.Data {
        return BillingContactsState.Data(
            state.value.mapValues {
                // Every entry is rewritten, so only matching ids keep isSelected true: selecting
                // id b among a, b, c leaves a false, b true, c false, and an id not in the map
                // clears all.
                it.value.copy(
                    isSelected = it.value.id == selectedContact.id
                )
            }
        )
    }
}
