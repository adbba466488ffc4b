/*
 * Navigation targets for continuous card binding: the 3DS confirmation screen and the backend
 * feedback screen. Each screenKey getter returns the global navigation action id that the
 * navigator uses to open that destination.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

internal sealed interface CardBindingContinuousScreen : Screen {

    object CardBinding3DSScreen : CardBindingContinuousScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_confirm3dsfragment2
    }

    object BackendFeedBack : CardBindingContinuousScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_feedbackfragment
    }
}
