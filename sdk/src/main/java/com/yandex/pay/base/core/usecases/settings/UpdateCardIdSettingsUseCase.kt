/*
 * Saves a newly chosen card id into the user settings held by UserSettingsRepository, working on
 * the default dispatcher. run hands the repository a reducer that maps the current settings state
 * to the next one, and the result depends on which state the settings are in.
 */
package com.yandex.pay.base.core.usecases.settings

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

public class UpdateCardIdSettingsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userSettingsRepository: UserSettingsRepository,
) : UseCase<CardId, Unit>(dispatchers.default) {

    override suspend fun run(params: CardId) {
        val newCardId = params

        // The lambda builds the next state from the current one. Because it is a when expression
        // used as a value, each UserSettingsState case needs a branch, so adding a state means
        // adding one here.
        userSettingsRepository.reduce { currentState ->
            when (currentState) {
                // In Empty or Error the state is kept, so the card choice is lost.
                UserSettingsState.Empty,
                is UserSettingsState.Error -> currentState
                is UserSettingsState.Initial -> {
                    // Initial becomes Updated on the first change. Updated only swaps selectedCard
                    // and keeps the other fields.
                    UserSettingsState.Updated(
                        currentState.value.copy(
                            cardId = newCardId,
                        )
                    )
                }
                is UserSettingsState.Updated -> {
                    // The state stays Updated and only cardId is replaced in the nested value, so
                    // other saved choices such as billingContactId remain.
                    currentState.copy(
                        value = currentState.value.copy(
                            cardId = newCardId,
                        )
                    )
                }
            }
        }
    }
}
