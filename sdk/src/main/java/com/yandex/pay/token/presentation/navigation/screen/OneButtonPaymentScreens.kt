/*
 * Declares the one-button payment flow's result screen, keyed by a generated resource id rather
 * than a route string.
 */
package com.yandex.pay.token.presentation.navigation.screen

import com.yandex.pay.core.navigation.Screen
import com.yandex.pay.token.R

internal sealed interface OneButtonPaymentScreens : Screen {
    object ResultScreen : OneButtonPaymentScreens {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_paymentresulterrorfragment2
    }
}
