/*
 * Handles a CVV text change on the add-card screen: it wraps the text in Cvv, skips unchanged
 * values and validates against the current card number. A reducer then rebuilds the CVV field and
 * picks the main button state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.base.presentation.views.cardbinding.contract.CvvField
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.strings.R

internal suspend fun <TState : AddCardOpenState> IntentContext<TState, AddCardSideEffect>.cvvChangedIntent(
    newCvv: String?,
    viewModel: BaseAddCardViewModel<TState>,
) {
    val cvv = Cvv(newCvv)
    // An equal Cvv means nothing changes, so no validation or state write happens.
    if (viewModel.currentState.details.cvvField.cvv == cvv) return

    val isCvvValid = viewModel.validationFacade.validateCvv(
        cvv,
        viewModel.currentState.details.cardNumberField.cardNumber,
    )

    reducer {
        val addCardUiState = state.addCardUiState
        // Once shown, the validation status stays visible; otherwise it turns on only when the CVV
        // first validates, so a partial CVV shows no error yet.
        val newDetails = addCardUiState.details.copy(
            cvvField = CvvField(
                cvv = cvv,
                needShowValidationStatus = addCardUiState.details.cvvField.needShowValidationStatus || isCvvValid,
                validationStatus = viewModel.validationStatusFromResult(
                    isCvvValid,
                    R.string.ypay_addcard_input_cvv_wrong,
                ),
            ),
        )
        // All fields valid with the new CVV result enables AddCard; an invalid CVV gives
        // CVVFocused; a valid CVV with other invalid fields keeps the previous button.
        val buttonState = when {
            viewModel.allFieldsAreValid(
                addCardUiState.details,
                isCvvValid = isCvvValid,
            ) ->
                MainButtonState.AddCard(
                    isEnabled = true,
                    action = CvvChangedAddCardAction,
                )

            isCvvValid.not() ->
                MainButtonState.CVVFocused

            else -> addCardUiState.buttonState
        }
        // copyState writes the updated add-card UI state back into the generic TState.
        viewModel.copyState(
            state,
            addCardUiState.copy(
                details = newDetails,
                buttonState = buttonState,
            ),
        )
    }
}
