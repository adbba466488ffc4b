/*
 * Serializable user profile: name and uid must be present, a missing avatar decodes as null, and a
 * missing has_phone decodes as false.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class UserInfoDto(
    public val name: String,
    public val uid: String,
    public val avatar: AvatarDto? = null,
    @SerialName("has_phone") public val hasPhone: Boolean? = false,
)
