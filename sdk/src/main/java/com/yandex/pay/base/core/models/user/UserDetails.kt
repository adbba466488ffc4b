/*
 * Bundles a user's name, uid, optional avatar and phone-presence flag.
 */
package com.yandex.pay.base.core.models.user

data class UserDetails(
    val name: String,
    val uid: String,
    val avatar: UserAvatar?,
    val hasPhone: Boolean
)
