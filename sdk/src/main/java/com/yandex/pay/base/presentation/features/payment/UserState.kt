/*
 * Pairs a user's name with an optional avatar Drawable; unlike SummaryState, it is not Parcelable.
 */
package com.yandex.pay.base.presentation.features.payment

import android.graphics.drawable.Drawable

data class UserState(
    val name: String,
    val avatar: Drawable?
)
