/*
 * Turns the stream of user details into a stream of just the avatar, running on the default
 * dispatcher; whenever the details are null, the avatar emitted is null too.
 */
package com.yandex.pay.base.core.usecases.user

import com.yandex.pay.base.architecture.usecases.FlowUseCase
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.user.UserAvatar
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class GetUserAvatarUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val userDetailsUseCase: GetUserDetailsUseCase,
) : FlowUseCase<Unit, UserAvatar?>(dispatchers.default) {

    override fun run(params: Unit): Flow<UserAvatar?> {
        // Each details emission maps to exactly one avatar emission, so avatar updates follow
        // details updates one to one.
        return userDetailsUseCase.execute()
            .map { userDetails -> userDetails?.avatar }
    }
}
