/*
 * Billing-contact navigation target: EditContact's screenKey is the global action id of the
 * contact-editing destination.
 */
package com.yandex.pay.base.presentation.navigation.screen

import com.yandex.pay.base.R
import com.yandex.pay.core.navigation.Screen

sealed interface BillingContactScreen : Screen {

    object EditContact : BillingContactScreen {
        override val screenKey: Int = R.id.ypay_action_global_ypay_editcontactfragment
    }
}
