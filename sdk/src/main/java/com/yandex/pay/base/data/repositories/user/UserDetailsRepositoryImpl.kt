/*
 * A session-scoped implementation, so each session keeps one user-details state, starting from
 * null.
 */
package com.yandex.pay.base.data.repositories.user

import com.yandex.pay.base.core.repositories.user.UserDetailsRepository
import com.yandex.pay.core.di.scopes.SessionScope
import javax.inject.Inject

@SessionScope
internal class UserDetailsRepositoryImpl @Inject constructor() : UserDetailsRepository(initialState = null)
