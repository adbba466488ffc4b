/*
 * Models the user details area as either loading or loaded with a user name and an avatar that may
 * be null.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import android.graphics.drawable.Drawable

sealed interface UserDetailsState {

    object Loading : UserDetailsState

    data class UserDetails(
        val userName: String,
        val userAvatar: Drawable?
    ) : UserDetailsState
}
