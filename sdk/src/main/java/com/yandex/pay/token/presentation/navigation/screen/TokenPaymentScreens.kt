/*
 * Declares the token payment flow's result screen; its key is a different resource id from the
 * one-button flow's.
 */
package com.yandex.pay.token.presentation.navigation.screen

import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.token.R

sealed interface TokenPaymentScreens : Screen {
    object ResultScreen : TokenPaymentScreens {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_paymentresulterrorfragment
    }
}
