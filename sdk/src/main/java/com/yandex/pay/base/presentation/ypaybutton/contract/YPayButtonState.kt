/*
 * Combines the button's phase (loading, message or personalized) with the user's avatar and card
 * data and optional cashback.
 */
package com.yandex.pay.base.presentation.ypaybutton.contract

import com.yandex.pay.base.core.models.cashback.ButtonCashback

data class YPayButtonState(
    val buttonState: ButtonState,
    val userInformation: ButtonUserInformation,
    val buttonCashback: ButtonCashback?,
) {
    enum class ButtonState {
        LOADING,
        MESSAGE,
        PERSONALIZED,
    }
}
