/*
 * The image and name that AvatarView renders; the nulls in DEFAULT_STATE make it show the
 * placeholder.
 */
package com.yandex.pay.core.widgets

import android.graphics.drawable.Drawable

data class AvatarStateView(
    val avatar: Drawable?,
    val userName: String?
) {
    companion object {

        val DEFAULT_STATE = AvatarStateView(null, null)
    }
}
