/*
 * Mirrors sign-in into the user details repository: each auth token state becomes a nullable
 * UserDetails value, fetched when authorized and null when the token is empty, and is stored as
 * the repository's new value while the given coroutine scope runs.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.core.di.scopes.SessionScope
import com.yandex.pay.core.network.auth.repositories.IAuthFacade
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SessionScope
internal class UserDetailsMiddleware @Inject constructor(
    private val authFacade: IAuthFacade,
    private val userDetailsRepository: UserDetailsRepository,
    private val getUserDetailsUseCase: RequestUserDetailsUseCase
) : Middleware {

    /**
     * getOrNull turns a failed request into null, so a failure stores the same null as sign-out.
     */
    private suspend fun userDetails(): UserDetails? = getUserDetailsUseCase.execute(Unit).getOrNull()

    override fun bindOnScope(scope: CoroutineScope): Job {
        return authFacade.tokenState
            .onEach { state ->
                val details = when (state) {
                    is IAuthFacade.TokenState.Authorized -> {
                        // request user only in case when user logged in
                        userDetails()
                    }
                    is IAuthFacade.TokenState.Empty -> invalidate()
                }
                // The reduce lambda ignores the previous value, so each token state fully replaces
                // what was stored.
                userDetailsRepository.reduce { details }
            }
            .launchIn(scope)
    }

    private fun invalidate(): UserDetails? = null
}
