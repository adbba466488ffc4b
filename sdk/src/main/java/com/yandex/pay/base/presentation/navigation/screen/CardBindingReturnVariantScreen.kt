/*
 * Navigation targets for the return-variant card binding flow: 3DS confirmation, backend feedback
 * and loading. Each screenKey getter returns a global navigation action id from the base module's
 * resources. The navigator reads that id to open the matching destination.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

internal sealed interface CardBindingReturnVariantScreen : Screen {

    object CardBinding3DSScreen : CardBindingReturnVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_returnvariantconfirm3dsfragment
    }

    object BackendFeedBack : CardBindingReturnVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_returnvariantfeedbackfragment
    }

    object Loading : CardBindingReturnVariantScreen {
        override val screenKey: Int
            get() = R.id.ypay_action_global_ypay_returnvariantloadingfragment
    }
}
