/*
 * Gathers the add-card screen's full state into one value: the current step, the main button's
 * state, the number, expiry date and CVV fields with their validation, user details and input
 * options. The fields sit together in CardInputDetails, and the step is kept beside them, so one
 * value describes both the form's contents and where the flow is. Callers begin from the empty
 * value in the companion and build later states from it.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberField
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.CvvField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateField
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.strings.R

/**
 * Immutable snapshot of the add-card screen; every property is a val, so changes need copy.
 */
data class AddCardUiState(
    val step: AddCardStep,
    val buttonState: MainButtonState,
    val details: CardInputDetails,
    val userDetails: UserDetails,
    val cardInputOptionsState: CardInputOptionsState,
) {
    /**
     * Keeping empty in the companion makes it a single instance shared by every caller, created
     * once and reached as AddCardUiState.empty. Because AddCardUiState is immutable, callers can
     * derive new states from it without affecting each other.
     */
    companion object {
        /**
         * Starting state: the number step with all fields blank and unfocused. Each field starts
         * in Error, not valid, so an untouched form never counts as complete. NFC input starts
         * disabled.
         */
        val empty = AddCardUiState(
            step = AddCardStep.CardNumber,
            buttonState = MainButtonState.Initial,
            details = CardInputDetails(
                CardNumberField(
                    cardNumber = CardNumber(""),
                    showValidationStatus = false,
                    validationStatus = ValidationStatus.Error(R.string.ypay_addcard_input_number_wrong),
                ),
                ExpiryDateField(
                    expiryDate = ExpiryDate.Empty,
                    needShowValidationStatus = false,
                    validationStatus = ValidationStatus.Error(R.string.ypay_addcard_input_expirydate_wrong),
                ),
                CvvField(
                    Cvv(""),
                    needShowValidationStatus = false,
                    validationStatus = ValidationStatus.Error(R.string.ypay_addcard_input_cvv_wrong),
                ),
                0
            ),
            userDetails = UserDetails(
                false,
                true,
            ),
            cardInputOptionsState = CardInputOptionsState(
                nfcOptionEnabled = false,
            )
        )
    }
}
