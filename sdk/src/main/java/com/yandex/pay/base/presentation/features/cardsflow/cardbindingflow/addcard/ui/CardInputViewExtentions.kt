/*
 * Maps each MainButtonState variant to the main button's title resource, click action and visual
 * state, and turns CardInputDetails into an error label and per-field error highlighting on
 * CardInputView. The three button properties are read separately from the same state and stay
 * consistent: the button is ENABLED in exactly the cases where an action is returned.
 * resolveValidationErrorLabel reports at most one error, while highlightValidationErrors marks
 * every field independently.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.presentation.views.cardbinding.CardInputView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.strings.R

@get:StringRes
internal val MainButtonState.mainButtonTitleRes: Int
    get() = when (this) {
        is MainButtonState.Initial -> R.string.ypay_payment_addcard_empty
        is MainButtonState.DateFocused -> when (this.isEnabled) {
            // An enabled DateFocused state already prompts for the CVV; a disabled one keeps
            // prompting for the date.
            true -> R.string.ypay_payment_addcard_input_cvv
            false -> R.string.ypay_payment_addcard_input_date
        }
        is MainButtonState.CVVFocused -> R.string.ypay_payment_addcard_input_cvv
        is MainButtonState.AddCard -> R.string.ypay_addcard_confirm_card_and_pay
        is MainButtonState.FlowToDetails -> R.string.ypay_continue
        is MainButtonState.CardCheck -> R.string.ypay_addcard_card_check
    }

/**
 * Null whenever the button cannot be pressed. AddCard and DateFocused return their action only
 * when isEnabled, and CardCheck returns none while it shows LOADING.
 */
internal val MainButtonState.mainButtonAction: (() -> Unit)?
    get() = when (this) {
        is MainButtonState.Initial,
        is MainButtonState.CVVFocused,
        is MainButtonState.CardCheck -> null
        is MainButtonState.AddCard -> if (this.isEnabled) this.action else null
        is MainButtonState.DateFocused -> if (this.isEnabled) this.action else null
        is MainButtonState.FlowToDetails -> this.action
    }

/**
 * ENABLED only where mainButtonAction returns the state's action, so a disabled or loading button
 * never has a click handler.
 */
internal val MainButtonState.mainButtonState: MainButtonStateView.State
    get() = when (this) {
        is MainButtonState.Initial,
        is MainButtonState.CVVFocused -> MainButtonStateView.State.DISABLED
        is MainButtonState.DateFocused -> when (this.isEnabled) {
            true -> MainButtonStateView.State.ENABLED
            false -> MainButtonStateView.State.DISABLED
        }
        is MainButtonState.CardCheck -> MainButtonStateView.State.LOADING
        is MainButtonState.AddCard -> when (this.isEnabled) {
            true -> MainButtonStateView.State.ENABLED
            false -> MainButtonStateView.State.DISABLED
        }
        is MainButtonState.FlowToDetails -> MainButtonStateView.State.ENABLED
    }

/**
 * Checks the fields in a fixed order (card number, then expiry date, then CVV) and returns only
 * the first visible error's message. For example, if both the number and the CVV show errors, only
 * the number's message is returned. The card number uses showValidationStatus, while the other two
 * fields use needShowValidationStatus.
 */
internal fun Fragment.resolveValidationErrorLabel(details: CardInputDetails): String? = when {
    details.cardNumberField.showValidationStatus &&
            details.cardNumberField.validationStatus is ValidationStatus.Error ->
        getString((details.cardNumberField.validationStatus as ValidationStatus.Error).errorMsgRes)
    details.expiryDateField.needShowValidationStatus &&
            details.expiryDateField.validationStatus is ValidationStatus.Error ->
        getString((details.expiryDateField.validationStatus as ValidationStatus.Error).errorMsgRes)
    details.cvvField.needShowValidationStatus &&
            details.cvvField.validationStatus is ValidationStatus.Error ->
        getString((details.cvvField.validationStatus as ValidationStatus.Error).errorMsgRes)
    else -> null
}

/**
 * Unlike the label, every field is marked on its own, so several fields can show errors at once. A
 * field whose status is hidden has its error cleared even when its status is Error.
 */
internal fun CardInputView.highlightValidationErrors(details: CardInputDetails) {
    val cardNumberInput = cardNumberInput

    when (details.cardNumberField.showValidationStatus) {
        true -> {
            when (details.cardNumberField.validationStatus) {
                is ValidationStatus.Error -> cardNumberInput.showError()
                is ValidationStatus.Success -> cardNumberInput.hideError()
            }
        }
        false -> cardNumberInput.hideError()
    }

    val cardExpirationDateInput = cardExpirationDateInput

    when (details.expiryDateField.needShowValidationStatus) {
        true -> {
            when (details.expiryDateField.validationStatus) {
                is ValidationStatus.Error -> cardExpirationDateInput.showError()
                is ValidationStatus.Success -> cardExpirationDateInput.hideError()
            }
        }
        false -> cardExpirationDateInput.hideError()
    }

    val cardCvvInput = cardCvvInput

    if (details.cvvField.needShowValidationStatus) {
        when (details.cvvField.validationStatus) {
            is ValidationStatus.Error -> cardCvvInput.showError()
            is ValidationStatus.Success -> cardCvvInput.hideError()
        }
    } else {
        cardCvvInput.hideError()
    }
}
