/*
 * Gives a user's avatar Drawable its own inline wrapper type.
 */
package com.yandex.pay.base.core.models.user

import android.graphics.drawable.Drawable

@JvmInline
value class UserAvatar(val image: Drawable)
