/*
 * Shared view model for the add-card screen that keeps an AddCardUiState inside a
 * subclass-specific state type and updates it from user edits, focus changes, NFC results and
 * card-binding progress. Construction starts three long-running intents in a fixed order:
 * observing saved cards, checking NFC, then collecting card-binding states through a collector
 * that gets a metric funnel and this view model. Each user event runs an intent that applies a
 * reducer object built with this view model and may then emit a focus side effect. Subclasses
 * supply copyState so reducers can write a new AddCardUiState back into TState, while currentState
 * reads the store's latest value.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import android.text.Editable

import androidx.annotation.StringRes

import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.UserDetails
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics.AddCardMetricFunnel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.nfc.NfcResult
import com.yandex.pay.base.presentation.navigation.api.NFCScannerFeature
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ValidationStatus
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * TState must be an AddCardOpenState, which is how the shared code reaches state.addCardUiState
 * without knowing the concrete subclass state.
 */
abstract class BaseAddCardViewModel<TState: AddCardOpenState>(
    storeConfig: StoreConfig,
    router: Router,
    initialState: TState,
    private val cardBindingInteractor: CardBindingInteractor,
    internal val validationFacade: ValidationFacade,
    internal val networkImageFacade: NetworkImageFacade,
    private val cardNumberFormatter: CardNumberFormatter,
    private val expirationDateFormatter: ExpirationDateFormatter,
    private val expirationDateParser: ExpirationDateParser,
    private val getCardsUseCase: GetCardsUseCase,
    private val isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    internal val popupNfcHintCache: PopupNfcHintCache,
    private val metrica: Metrica
) : BaseViewModel<TState, AddCardSideEffect>(initialState, storeConfig, router) {

    companion object {
        private const val TAG = "AddCardViewModel"
    }

    /**
     * Must return a TState equal to state except that its add-card part is replaced by
     * addCardUiState; disablePopupNfcHint and the reducers depend on this to write changes back.
     */
    internal abstract fun copyState(state: TState, addCardUiState: AddCardUiState): TState

    private var bindNewCardSubscription: Job? = null

    /**
     * Runs inside the base constructor, before any subclass property initializers have run.
     */
    init {
        initViewModel()
    }

    /**
     * The defaults read each field's stored status, so a caller can override one flag with a value
     * it has just computed, for example isCvvValid = true while the stored CVV status is still an
     * error; the result is true only when all three flags are true.
     */
    internal fun allFieldsAreValid(
        details: CardInputDetails,
        isCardNumberValid: Boolean = details.cardNumberField.validationStatus.isSuccess(),
        isExpirationDateValid: Boolean = details.expiryDateField.validationStatus.isSuccess(),
        isCvvValid: Boolean = details.cvvField.validationStatus.isSuccess()
    ): Boolean {
        return isCardNumberValid && isExpirationDateValid && isCvvValid
    }

    private fun detectNfc() {
        intent {
            // The reducer is applied only when the use case reports NFC as supported and required;
            // otherwise the state is left untouched.
            if (isNfcSupportedAndRequiredUseCase.execute(Unit)) {
                reducer(DetectNfcReducer(this@BaseAddCardViewModel))
            }
        }
    }

    /**
     * As a StateContext extension it can only be called from inside a reducer context; it first
     * stores true in the hint cache, then rebuilds userDetails keeping isFirstCard and setting the
     * second flag to true.
     */
    internal fun StateContext<TState>.disablePopupNfcHint(): TState {
        popupNfcHintCache.save(true)
        val addCardUiState = state.addCardUiState.copy(
            userDetails = UserDetails(state.addCardUiState.userDetails.isFirstCard, true)
        )
        return copyState(state, addCardUiState)
    }

    /**
     * Reads the store's state flow at call time, so a read placed after a reducer inside the same
     * intent sees whatever the store holds at that moment, which onExpirationDateChanged relies
     * on.
     */
    internal val currentState: AddCardUiState
        get() = store.stateFlow.value.addCardUiState

    private fun handleError() {
        intent {
            reducer(HandleErrorReducer(this@BaseAddCardViewModel))
        }
    }

    /**
     * Order matters only for when each intent is queued: cards first, then NFC detection, then
     * card-binding states.
     */
    private fun initViewModel() {
        observeCards()
        detectNfc()
        observeAddState()
    }

    private fun observeAddState() {
        intent {
            val funnel = AddCardMetricFunnel(metrica)
            // collect suspends for as long as the binding-state flow is active, so this intent
            // stays running and one funnel instance is used for every state it receives.
            cardBindingInteractor.cardBindingState.collect(AddStateCollector(funnel, this@BaseAddCardViewModel))
        }
    }

    private fun observeCards() {
        intent {
            // catch logs the failure and then completes the flow, so no further card lists are
            // collected after an error.
            getCardsUseCase.execute()
                .catch { error -> logObserveCardsError(error) }
                .collect(ObserveCardsCollector(this, this@BaseAddCardViewModel))
        }
    }

    internal fun reduceError() {
        handleError()
    }

    internal fun reduceOther(cardBindingState: CardBindingState) {
        intent {
            reducer { with(CardBindingStateReducer(this@BaseAddCardViewModel, cardBindingState)) { reduce() } }
        }
    }

    internal fun reduceThreeDSChallenge() {
        intent {
            reducer { with(ThreeDSChallengeReducer(this@BaseAddCardViewModel)) { reduce() } }
        }
    }

    /**
     * Example: (false, someRes) gives ValidationStatus.Error(someRes), while (true, anything)
     * gives Success and ignores the resource.
     */
    internal fun validationStatusFromResult(
        isSuccessValidate: Boolean,
        @StringRes errorMsgRes: Int
    ): ValidationStatus {
        return if (isSuccessValidate) ValidationStatus.Success else {
            ValidationStatus.Error(errorMsgRes)
        }
    }

    /**
     * Returns null when the formatter produces no result for the input.
     */
    fun formatCardNumberContent(input: String): String? = cardNumberFormatter.format(input)

    fun formatExpireDate(editable: Editable, changeWasAddition: Boolean) {
        expirationDateFormatter.formatContent(editable, changeWasAddition)
    }

    /**
     * Throws IllegalArgumentException through require when the expiry date is empty, so callers
     * should read it only after the date field is filled; spaces are removed from the number, e.g.
     * "4111 1111 1111 1111" becomes "4111111111111111", and a null CVV becomes an empty string.
     */
    val newCard: NewCard
        get() {
            val details = currentState.details
            val expiryDate = details.expiryDateField.expiryDate
            require(expiryDate is ExpiryDate.NonEmpty) { "Expiry Date must be non empty!" }
            return NewCard(
                cardNumber = details.cardNumberField.cardNumber.value.replace(
                    oldValue = " ",
                    newValue = ""
                ),
                expirationMonth = expiryDate.month.toString(),
                expirationYear = expiryDate.year.toString(),
                cvn = details.cvvField.cvv.value.orEmpty()
            )
        }

    fun onCardNumberChanged(newCardNumber: String) {
        intent {
            handleCardNumberChanged(this@BaseAddCardViewModel, newCardNumber)
        }
    }

    fun onCardNumberFocus() {
        intent {
            reducer(CardNumberFocusReducer(this@BaseAddCardViewModel))
            sideEffect(AddCardSideEffect.GainFocusNumber)
        }
    }

    fun onCvvChanged(newCvv: String) {
        intent {
            cvvChangedIntent(newCvv, this@BaseAddCardViewModel)
        }
    }

    fun onCvvFocus() {
        intent {
            reducer(CvvFocusReducer(this@BaseAddCardViewModel))
            sideEffect(AddCardSideEffect.GainFocusCvv)
        }
    }

    fun onExpirationDateChanged(newExpirationDate: String) {
        intent {
            val date = expirationDateParser.parseExpiryDate(newExpirationDate)
            // Leaves the intent early when the parsed date equals the stored one, which skips
            // validation, the reducer and any focus jump for repeated or unchanged input.
            if (currentState.details.expiryDateField.expiryDate == date) return@intent

            val isValid = validationFacade.validateExpiryDate(date)
            reducer(ExpirationDateChangedReducer(this@BaseAddCardViewModel, date, isValid))
            // Checked after the reducer has run, so the button state is the updated one; focus
            // moves to CVV only for a valid date while the date field is the focused one.
            if (isValid && currentState.buttonState is MainButtonState.DateFocused) {
                sideEffect(AddCardSideEffect.GainFocusCvv)
            }
        }
    }

    fun onExpirationDateFocus() {
        intent {
            reducer(ExpirationDateFocusReducer(this@BaseAddCardViewModel))
            sideEffect(AddCardSideEffect.GainFocusExpirationDate)
        }
    }

    fun onFragmentTouch() {
        intent { reducer(FragmentTouchReducer(this@BaseAddCardViewModel)) }
    }

    fun onNfcResult(result: NfcResult) {
        intent {
            // onCvvFocus queues a separate intent that applies the CVV focus reducer and emits
            // GainFocusCvv, so focus moves to CVV after an NFC result.
            reducer(NfcResultReducer(this@BaseAddCardViewModel)).also {
                onCvvFocus()
            }
        }
    }

    fun onOpenNfcScanner() {
        intent {
            // Navigation runs inside an intent, so it is queued with the other intents rather than
            // called straight from the UI callback.
            router.navToFlow(NFCScannerFeature::class.java)
        }
    }

    fun onProceedToDetails() {
        intent {
            reducer { with(ProceedToDetailsReducer(this@BaseAddCardViewModel)) { reduce() } }
        }
    }
}
