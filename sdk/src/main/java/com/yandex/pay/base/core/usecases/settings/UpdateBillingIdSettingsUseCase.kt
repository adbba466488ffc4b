/*
 * Replaces the billing contact id in the user settings by handing a reducer to the repository.
 * Settings in an Initial or Updated state are copied with the new id and come back as Updated.
 * Empty and Error states hold no settings to edit, so they are returned unchanged and the call has
 * no effect on them.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

public class UpdateBillingIdSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : UseCase<ContactId, Unit>(dispatchers.default) {

    override suspend fun run(params: ContactId) {
        val newBillingId = params

        // The lambda maps the current state to the next one, and returning currentState leaves
        // Empty and Error exactly as they were.
        userSettingsRepository.reduce { currentState ->
            when (currentState) {
                UserSettingsState.Empty,
                is UserSettingsState.Error -> currentState
                is UserSettingsState.Initial -> {
                    // The first billing change turns Initial into Updated, and copy keeps every
                    // other settings field as it was.
                    UserSettingsState.Updated(
                        currentState.value.copy(
                            billingContactId = newBillingId,
                        )
                    )
                }
                is UserSettingsState.Updated -> {
                    // An already Updated state stays Updated, and only billingContactId inside its
                    // value is replaced.
                    currentState.copy(
                        value = currentState.value.copy(
                            billingContactId = newBillingId,
                        )
                    )
                }
            }
        }
    }
}
