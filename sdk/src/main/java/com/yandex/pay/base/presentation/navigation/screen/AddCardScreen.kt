/*
 * Names the three navigation targets of the add-card flow. Each object is a Screen whose screenKey
 * is a global navigation action id, which lets the navigator reach the 3DS, feedback or loading
 * destination.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

internal sealed interface AddCardScreen : Screen {

    object AddCard3DS : AddCardScreen {
        override val screenKey: Int = R.id.ypay_action_global_ypay_addcardconfirm3dsfragment
    }

    object BackendFeedBack : AddCardScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_backendfeedbackfragment
    }

    object AddCardLoading : AddCardScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_addcardloadingfragment
    }
}
