package com.yandex.pay.base.core.repositories.user

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.base.BaseStateFlowRepository

/**
 * The signed-in user's details; null until they are loaded.
 */
abstract class UserDetailsRepository(
    initialState: UserDetails?
) : BaseStateFlowRepository<UserDetails?>(initialState)
