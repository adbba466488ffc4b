/*
 * Keeps the session's contacts in step with sign-in: each auth token state either triggers a
 * contacts refresh or clears the stored contacts, for as long as the scope given to bindOnScope
 * stays active.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.contacts.ContactsState
import com.yandex.pay.base.core.repositories.contacts.ContactsRepository
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserContactsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val contactsRepository: ContactsRepository,
    private val refreshContactsUseCase: RefreshContactsUseCase
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope): Job {
        // The collector handles states one at a time, so a refresh delays handling of the next
        // token state until it returns; this class writes the repository itself only on Empty,
        // resetting it to ContactsState.Empty.
        return authFacade.tokenState
            .onEach { state ->
                when (state) {
                    is IAuthFacade.TokenState.Authorized -> {
                        // request user contacts only in case, when user logged in
                        refreshContactsUseCase.execute(Unit)
                    }
                    is IAuthFacade.TokenState.Empty -> contactsRepository.reduce { ContactsState.Empty }
                }
            }
            .launchIn(scope)
    }
}
