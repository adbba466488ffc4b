/*
 * Fetches the current user's profile and, when it has an avatar URL, downloads that image. Both
 * happen inside performRequest, and the image load runs only after the user info call succeeds.
 * The DTO is mapped to UserDetails there, so transformResponse just returns it.
 */
package com.yandex.pay.base.network.usecases.user

import com.yandex.pay.base.architecture.tools.NetworkDrawableLoader
import com.yandex.pay.base.architecture.usecases.SimpleBackendUseCase
import com.yandex.pay.base.core.models.user.UserAvatar
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.core.network.api.pay.YPayApi
import com.yandex.pay.core.network.models.UserInfoDto
import com.yandex.pay.core.network.request.user.GetUserInfoRequest
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers
import javax.inject.Inject

internal class BackendGetUserDetailsUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val api: YPayApi,
    private val networkDrawableLoader: NetworkDrawableLoader,
) : SimpleBackendUseCase<UserDetails, UserDetails>(dispatchers) {

    override suspend fun performRequest(): Result<UserDetails> {
        return api.getUserInfo(GetUserInfoRequest()).map { response ->
            val name = response.name
            val uid = response.uid
            val avatar = userAvatar(response)
            // A missing hasPhone becomes false, so UserDetails always gets a non-null flag.
            val hasPhone = response.hasPhone ?: false
            UserDetails(name = name, uid = uid, avatar = avatar, hasPhone = hasPhone)
        }
    }

    override fun transformResponse(response: UserDetails): UserDetails {
        return response
    }

    // Prefers the high-resolution avatar and falls back to the low-resolution one.
    private suspend fun userAvatar(response: UserInfoDto): UserAvatar? {
        val avatarUrl = response.avatar?.hidpiUrl ?: response.avatar?.lodpiUrl
        // With neither URL set, no load is attempted. If the load returns null, the ?.let also
        // gives a null avatar rather than an empty UserAvatar.
        return if (avatarUrl == null) {
            null
        } else {
            networkDrawableLoader.loadImage(avatarUrl)
        }?.let { UserAvatar(it) }
    }
}
