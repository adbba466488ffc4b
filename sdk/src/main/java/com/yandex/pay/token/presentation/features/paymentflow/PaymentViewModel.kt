/*
 * Drives the token payment screen. At construction it starts four long-lived collections: payment
 * details derived from the default card, checkout interactor state, user details, and the card
 * list joined with the default card; each feeds the store through a collector object. User clicks
 * become intents that reduce state, switch the default card, open bottom sheets or emit side
 * effects. The default card flow is read both by the observers and by the card-switching helper,
 * and a fatal error saves a failure result before closing the flow.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.feature.splitview.model.ConstructorId
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.core.models.paytoken.TokenCheckoutState
import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.openBottomSheetWith
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.token.YPayResult
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * The destinations map is keyed by feature class and read by class lookup when a bottom sheet must
 * be built for a feature.
 */
class PaymentViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    performanceMetricsLogger: IPerfomanceLogger,
    private val selectCardUseCase: SelectCardUseCase,
    private val metrica: Metrica,
    internal val tokenFinishHandler: TokenFinishHandler,
    internal val tokenResultRepository: ITokenResultRepository,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
    private val getBillingContactCandidateUseCase: GetBillingContactCandidateUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val getTokenPaymentDetailsUseCase: GetTokenPaymentDetailsUseCase,
    private val tokenCheckoutInteractor: TokenCheckoutInteractor,
    private val destinations: Map<Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
) : BasePaymentViewModel<State, PaymentSideEffect>(
    initialState = State(),
    storeConfig = storeConfig,
    router = router,
    performanceMetricsLogger = performanceMetricsLogger
) {

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<PaymentViewModel>

    /**
     * Each observer keeps collecting for the lifetime of the view model, so state follows later
     * changes to cards, user or transaction state without any explicit refresh.
     */
    init {
        observePaymentData()
        observePaymentInteractor()
        observeUserDetails()
        observeAvailablePaymentMethods()
    }

    /**
     * Not recursive: the inner call is a two-argument function resolved on the intent receiver, so
     * it can reduce state with this view model passed alongside.
     */
    fun consumeTokenInteractorState(tokenCheckoutState: TokenCheckoutState) {
        intent {
            this.consumeTokenInteractorState(tokenCheckoutState, this@PaymentViewModel)
        }
    }

    /**
     * combine emits whenever either the mapped card list or the default card emits, pairing the
     * latest value of each through CombineCardsWithDefaultCard before the collector applies them.
     */
    private fun observeAvailablePaymentMethods() {
        intent {
            combine(
                MappedCardsFlow(getCardsUseCase.execute()),
                getDefaultCardUseCase.execute(),
                CombineCardsWithDefaultCard,
            ).collect(AvailableMethodsCollector<CombinedCards>(this, this@PaymentViewModel))
        }
    }

    private fun observePaymentData() {
        intent {
            // Every default-card emission triggers a fresh details lookup; map runs these one
            // after another, so a slow lookup holds back later card changes.
            getDefaultCardUseCase.execute()
                .map { defaultCard -> getTokenPaymentDetailsUseCase.execute(defaultCard) }
                .collect(TokenDetailsCollector(this, this@PaymentViewModel))
        }
    }

    private fun observePaymentInteractor() {
        // Launched in viewModelScope rather than intent, so this collector receives only the view
        // model and not an intent scope.
        viewModelScope.launch {
            tokenCheckoutInteractor.tokenTransactionState.collect(TokenCheckoutStateCollector(this@PaymentViewModel))
        }
    }

    private fun observeUserDetails() {
        intent {
            getUserDetailsUseCase.execute().collect(UserDetailsCollector(this))
        }
    }

    private fun openBillingContactInput(billingContact: Contact? = null) {
        // The candidate contact is passed through as is; it is null when no candidate was found.
        router.openBottomSheetWith(
            (destinations[BillingContactsFeature::class.java] as BillingContactsFeature).createOnPayScreen(
                contact = billingContact
            )
        )
    }

    fun reduceError(error: Throwable) {
        intent {
            reduceErrorAction(this, error, this@PaymentViewModel)
        }
    }

    /**
     * Order matters: the snackbar side effect and the state reduction come first, then the metrics
     * event, then the failure result is saved before finish so it is stored when the flow closes.
     * A throwable without a message is saved with the fixed text instead.
     */
    fun reduceFatalError(error: Throwable) {
        intent {
            sideEffect(
                PaymentSideEffect.Error(
                    errorMessage = com.yandex.pay.strings.R.string.ypay_payment_error,
                    icon = com.yandex.pay.core.design.R.drawable.ypay_ic_error,
                    duration = Snackbar.LENGTH_SHORT
                )
            )
            reducer(PaymentViewModelReduceFatalErrorReducer)
            metrica.send(PayEvent.PaymentTransactionFailureScreenShown)
            tokenResultRepository.save(YPayResult.Failure(error.message ?: "transaction failure"))
            // Keep the error on screen for a moment before closing the flow
            delay(3.seconds)
            tokenFinishHandler.finish()
        }
    }

    /**
     * countItems sums item quantities, counting a missing quantity as 0 and a missing item list as
     * 0; quantities 2, null and 3 give 5.
     */
    fun TokenDetails.summary(): SummaryState {
        return SummaryState(
            merchantName = merchantData.name.value,
            orderSum = tokenData.order.amount.value,
            currencyCode = tokenData.currencyCode,
            isEnabled = true,
            countItems = tokenData.order.items?.sumOf { it.quantity?.count ?: 0 } ?: 0
        )
    }

    /**
     * Reads the current default card only once. When the clicked card is already the default, only
     * the callback runs; otherwise selectCardUseCase runs and the callback is skipped.
     */
    private suspend fun updateCardState(newCardId: CardId, cardEquals: suspend () -> Unit) {
        val prev = getDefaultCardUseCase.execute().first()
        if (prev?.id == newCardId) {
            cardEquals.invoke()
        } else {
            selectCardUseCase.execute(newCardId)
        }
    }

    override fun onAddCardClick() {
        intent {
            reducer(AddCardClickReducer(this@PaymentViewModel))
        }
    }

    override fun onBillingContactCreated() {
        // Re-runs checkout once a billing contact exists, so the contact check can now pass and
        // payment can start.
        onCheckoutClick()
    }

    override fun onCardClick(selectedCard: UserCardInfo.Id) {
        intent {
            updateCardState(CardId(selectedCard.value)) { reduceCardClick(this, selectedCard, this@PaymentViewModel) }
        }
    }

    override fun onCheckoutClick() {
        intent {
            // Reads the store's current state snapshot instead of collecting it, so only the
            // method selected at click time counts.
            val selectedPaymentMethod = this@PaymentViewModel.store.stateFlow.value.contentState.selectedPaymentMethod
            when (selectedPaymentMethod) {
                is SelectedPaymentMethod.Card, SelectedPaymentMethod.PlusCard -> {
                    val contact = getBillingContactCandidateUseCase.execute(Unit)
                    // A missing contact or one whose validation failed opens the input; after a
                    // contact is created, onBillingContactCreated repeats this check.
                    if (contact == null || contact.validationStatus.isError) {
                        openBillingContactInput(contact)
                    } else {
                        sideEffect(PaymentSideEffect.PaymentProcess)
                    }
                }
                SelectedPaymentMethod.NewCard -> {
                    router.openBottomSheetWith(com.yandex.pay.base.R.id.add_card_graph)
                }

                // SBP and an absent selection deliberately produce no action here.
                SelectedPaymentMethod.SBP -> {}

                null -> {}
            }
        }
    }

    override fun onPlusCardClick(cardId: PlusCardInfo.Id) {
        intent {
            updateCardState(CardId(cardId.value)) { reducePlusCardClick(this, this@PaymentViewModel) }
        }
    }

    /**
     * The constructor id is handed to the reducer, which decides how the state changes.
     */
    override fun onSplitClick(constructorId: ConstructorId) {
        intent {
            reducer(PaymentViewModelOnSplitClickReducer(this@PaymentViewModel, constructorId))
        }
    }

    /**
     * The new toggle value goes to the intent-scoped helper together with this view model.
     */
    override fun onSplitEnableClick(isEnabled: Boolean) {
        intent {
            reduceSplitEnableClick(this, isEnabled, this@PaymentViewModel)
        }
    }

    /**
     * Navigates directly without an intent, since no state changes on this click.
     */
    override fun onSplitInfoClick() {
        router.openBottomSheetWith(com.yandex.pay.base.R.id.ypay_split_info_graph)
    }
}
