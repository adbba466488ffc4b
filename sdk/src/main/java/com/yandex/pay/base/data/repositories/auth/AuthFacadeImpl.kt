/*
 * Tracks whether the session holds an OAuth token and publishes that as a StateFlow of
 * IAuthFacade.TokenState. The starting state is read synchronously from the token repository at
 * construction, and a null or blank token counts as Empty. authorize compares the incoming token
 * with the stored one. With none stored it runs auth, with an equal one it does nothing, and
 * otherwise it calls logout and then auth. auth clears the cards, default card, billing contacts
 * and settings state before it persists the token and emits Authorized, while logout only
 * invalidates the stored token and emits Empty.
 */
package com.yandex.pay.base.data.repositories.auth

import androidx.annotation.MainThread
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.contacts.BillingContactsState
import com.yandex.pay.base.core.models.settings.UserSettingsState
import com.yandex.pay.base.core.repositories.cards.UserCardsRepository
import com.yandex.pay.base.core.repositories.contacts.BillingContactsRepository
import com.yandex.pay.base.core.repositories.settings.UserSettingsRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import com.yandex.pay.core.network.auth.repositories.IAuthTokenRepository
import com.yandex.pay.core.network.models.auth.OAuthToken
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@SessionScope
internal class AuthFacadeImpl @Inject constructor(
    private val authTokenRepository: IAuthTokenRepository,
    private val cardsRepository: UserCardsRepository,
    private val defaultCardRepository: DefaultCardRepository,
    private val billingContactsRepository: BillingContactsRepository,
    private val userSettingsRepository: UserSettingsRepository,
) : IAuthFacade {

    /**
     * Seeded by getInitValue during construction, so the repository is read once there. Later
     * changes come only through auth and logout.
     */
    private val tokenStateInternal: MutableStateFlow<IAuthFacade.TokenState> = MutableStateFlow(
        getInitValue(),
    )

    // Resets all user-bound repositories before storing the new token.
    private suspend fun auth(token: OAuthToken) {
        cardsRepository.reduce { UserCardState.Initial }
        defaultCardRepository.reduce { DefaultCardRepositoryState.Initial }
        billingContactsRepository.reduce { BillingContactsState.Empty }
        userSettingsRepository.reduce { UserSettingsState.Empty }
        authTokenRepository.saveToken(token)
        // Emitted last, so a collector that reacts to Authorized already finds the new token
        // through getAuthToken.
        tokenStateInternal.emit(IAuthFacade.TokenState.Authorized(token))
    }

    private fun getInitValue(): IAuthFacade.TokenState {
        val authToken = authTokenRepository.getAuthToken()

        return if (authToken != null && authToken.value.isNotBlank()) {
            IAuthFacade.TokenState.Authorized(authToken)
        } else {
            IAuthFacade.TokenState.Empty
        }
    }

    @MainThread
    override suspend fun authorize(token: OAuthToken) {
        val authToken = authTokenRepository.getAuthToken()
        when (authToken) {
            null -> auth(token)
            // Matched by equals against the stored token. Authorizing again with the same token
            // keeps the repositories' user data and emits nothing.
            token -> return
            else -> {
                // Collectors may observe Empty before Authorized here, because logout emits first.
                logout()
                auth(token)
            }
        }
    }

    override val tokenState: StateFlow<IAuthFacade.TokenState>
        get() {
        return tokenStateInternal.asStateFlow()
    }

    override fun isAuthorized(): Boolean {
        return tokenState.value is IAuthFacade.TokenState.Authorized
    }

    override suspend fun logout() {
        authTokenRepository.invalidateToken()
        tokenStateInternal.emit(IAuthFacade.TokenState.Empty)
    }
}
