/*
 * Applies an expiry date edit to the add-card state. It stores the new date in the expiry field
 * and takes that field's status from the caller's validation result. It then picks the main button
 * and returns a copy built through the view model's copyState.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateField
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.strings.R

/**
 * The caller validates the date, and isSuccessValidate carries that result into the new field
 * status.
 */
public class ExpirationDateChangedReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
    private val expiryDate: ExpiryDate,
    private val isSuccessValidate: Boolean
) : (StateContext<TState>) -> TState {
    override fun invoke(state: StateContext<TState>): TState {
        val addCardUiState = state.state.addCardUiState

        // Any date edit puts the flow on the card details step, whatever step was current.
        val step = AddCardStep.CardDetails
        val details = addCardUiState.details

        // Whether the status is shown comes from validateExpiryNonEmpty, not from
        // isSuccessValidate. So an entered but failing date can show its status right away, while
        // the status itself comes from isSuccessValidate.
        val newDetails = details.copy(
            expiryDateField = ExpiryDateField(
                expiryDate = expiryDate,
                needShowValidationStatus = viewModel.validationFacade.validateExpiryNonEmpty(expiryDate),
                validationStatus = viewModel.validationStatusFromResult(
                    isSuccessValidate,
                    R.string.ypay_addcard_input_expirydate_wrong,
                ),
            )
        )

        // The first matching branch wins, so the all-fields check is tried before the invalid-date
        // case. The old buttonState is kept only when the date is valid but some other field is
        // not.
        val buttonState = when {
            // These details still hold the old expiry status, so the new result overrides it via
            // validateExpiry.
            viewModel.allFieldsAreValid(
                addCardUiState.details,
                isExpirationDateValid = isSuccessValidate,
            ) ->
                MainButtonState.AddCard(
                    isEnabled = true,
                    action = ExpirationDateChangedAddCardAction,
                )
            // An invalid date disables the button; a valid one with other fields incomplete keeps
            // the current button.
            isSuccessValidate.not() ->
                MainButtonState.DateFocused(
                    isEnabled = false,
                    action = null
                )
            else ->
                addCardUiState.buttonState
        }
        // Only step, details and buttonState change; every other part of the add-card state is
        // copied over unchanged.
        return viewModel.copyState(
            state.state,
            addCardUiState.copy(
                step = step,
                details = newDetails,
                buttonState = buttonState
            ),
        )
    }
}
