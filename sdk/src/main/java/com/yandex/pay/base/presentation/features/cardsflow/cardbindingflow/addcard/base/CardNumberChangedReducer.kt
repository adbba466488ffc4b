/*
 * Builds the next add-card state after the card number changes: it replaces the number field,
 * recomputes the network image, and picks the main button from the validation result and the
 * current step. The step itself is left unchanged.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberField
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.strings.R

internal class CardNumberChangedReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
    private val cardNumber: CardNumber,
    private val isSuccessValidation: Boolean,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>
    ): TState {
        val uiState = stateContext.state.addCardUiState
        // Validation status is shown only when validateCardNumberLength passes, while its content
        // comes from the full check, using the wrong-number message on failure.
        return viewModel.copyState(
            stateContext.state,
            uiState.copy(
                details = uiState.details.copy(
                    cardNumberField = CardNumberField(
                        cardNumber = cardNumber,
                        showValidationStatus = viewModel.validationFacade.validateCardNumberLength(cardNumber),
                        validationStatus = viewModel.validationStatusFromResult(
                            isSuccessValidate = isSuccessValidation,
                            errorMsgRes = R.string.ypay_addcard_input_number_wrong,
                        ),
                    ),
                    networkImageRes = viewModel.networkImageFacade.getCardNetworkImage(cardNumber),
                ),
                buttonState = when {
                    // On the card number step, a valid number offers the move to the details step;
                    // for example, a number that passes validation yields FlowToDetails wired to
                    // CardNumberChangedFlowToDetails.
                    isSuccessValidation && uiState.step == AddCardStep.CardNumber -> {
                        MainButtonState.FlowToDetails(
                            action = CardNumberChangedFlowToDetails(viewModel = viewModel),
                        )
                    }
                    isSuccessValidation.not() && uiState.step == AddCardStep.CardNumber -> {
                        MainButtonState.Initial
                    }
                    // On any later step, the button becomes an enabled AddCard only if
                    // allFieldsAreValid agrees, given the current details with this card number
                    // result passed in; otherwise it falls back to Initial.
                    viewModel.allFieldsAreValid(
                        details = uiState.details,
                        isCardNumberValid = isSuccessValidation,
                    ) -> {
                        MainButtonState.AddCard(
                            isEnabled = true,
                            action = CardNumberNoOp,
                        )
                    }
                    else -> MainButtonState.Initial
                },
            ),
        )
    }
}
