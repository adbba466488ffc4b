/*
 * Backs the card-entry screen of the payment flow by adding a payment summary part to the
 * card-input behaviour inherited from BaseAddCardViewModel. On creation it reads a JSON-encoded
 * SummaryState from the SavedStateHandle and then starts collecting user details. Each user
 * emission rebuilds the payment part from that summary, the current cashback value and the user's
 * avatar. The card form lives in the addCardUiState slot of State, and copyState updates that slot
 * for the base class. The cart, license, plus-points and user-switch actions each only navigate to
 * a feature flow through the router.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import androidx.lifecycle.SavedStateHandle

import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.annotation.AnnotationType
import com.yandex.pay.base.core.models.cashback.Cashback
import com.yandex.pay.base.core.models.cashback.getOn
import com.yandex.pay.base.core.repositories.cashback.CashbackRepository
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.nfc.IsNfcSupportedAndRequiredUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.nfc.PopupNfcHintCache
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.BaseAddCardViewModel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNumberFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateFormatter
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.NetworkImageFacade
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.ValidationFacade
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ChangeAuthorizedUserFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.widgets.view.PlusStateView

import kotlinx.serialization.json.Json

abstract class BasePaymentCardInputViewModel(
    storeConfig: StoreConfig,
    router: Router,
    savedStateHandle: SavedStateHandle,
    cardBindingInteractor: CardBindingInteractor,
    validationFacade: ValidationFacade,
    networkImageFacade: NetworkImageFacade,
    cardNumberFormatter: CardNumberFormatter,
    expirationDateFormatter: ExpirationDateFormatter,
    expirationDateParser: ExpirationDateParser,
    getCardsUseCase: GetCardsUseCase,
    isNfcSupportedAndRequiredUseCase: IsNfcSupportedAndRequiredUseCase,
    popupNfcHintCache: PopupNfcHintCache,
    metrica: Metrica,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val cashbackRepository: CashbackRepository,
) : BaseAddCardViewModel<State>(
    storeConfig = storeConfig,
    router = router,
    initialState = State(
        addCardUiState = AddCardUiState.empty,
    ),
    cardBindingInteractor = cardBindingInteractor,
    validationFacade = validationFacade,
    networkImageFacade = networkImageFacade,
    cardNumberFormatter = cardNumberFormatter,
    expirationDateFormatter = expirationDateFormatter,
    expirationDateParser = expirationDateParser,
    getCardsUseCase = getCardsUseCase,
    isNfcSupportedAndRequiredUseCase = isNfcSupportedAndRequiredUseCase,
    popupNfcHintCache = popupNfcHintCache,
    metrica = metrica,
), IAvatarActionsHandler,
    ICartActionsHandler,
    IBottomBarActionsHandler {

    init {
        // The caller must store the summary under SUMMARY_ARG_KEY as a JSON string; if the entry
        // is missing, construction fails with IllegalArgumentException.
        val data = savedStateHandle.get<String>(SUMMARY_ARG_KEY)
            ?: throw IllegalArgumentException("Not passed args, please provide SummaryState instance")

        // Decoding uses the default Json configuration, so malformed text or unknown keys also
        // make the constructor throw.
        val summaryState = Json.decodeFromString<SummaryState>(data)

        // Runs from init, so the payment part starts loading as soon as the view model exists,
        // separately from the card form.
        initPaymentPart(summaryState)
    }

    /**
     * Opens the cart flow with no arguments, so the decoded summary is not handed on.
     */
    override fun onOpenCartClick() {
        router.navToFlow(CartFeature::class.java)
    }

    /**
     * The base class calls this on every card form change; only addCardUiState is replaced, so
     * paymentPartState survives form edits.
     */
    override fun copyState(state: State, addCardUiState: AddCardUiState): State {
        return state.copy(addCardUiState = addCardUiState)
    }

    /**
     * The annotation's link is the argument for the external link flow.
     */
    override fun openLicenseAgreement(annotationType: AnnotationType) {
        router.navToFlow(ExternalLinkFeature::class.java, annotationType.link)
    }

    /**
     * Opens the cashback flow without arguments.
     */
    override fun openPlusPointsInfo() {
        router.navToFlow(CashbackFeature::class.java)
    }

    /**
     * Opens the flow for switching the authorized user; any new user details arrive through the
     * collection started in initPaymentPart.
     */
    override fun selectUser() {
        router.navToFlow(ChangeAuthorizedUserFeature::class.java)
    }

    /**
     * Each value from the user-details flow yields a complete Content state. The summary stays the
     * one decoded in init, while cashback is a snapshot of the repository's value at that moment,
     * so later cashback changes appear only after another user emission.
     */
    private fun initPaymentPart(summaryState: SummaryState) {
        intent {
            getUserDetailsUseCase
                .execute()
                .collect { user ->
                    reducer {
                        // A null user still produces Content, with userAvatar left null.
                        state.copy(
                            paymentPartState = PaymentPartState.Content(
                                summaryState = summaryState.toSummaryItemStateView(),
                                plusStateView = cashbackRepository.stateFlow.value.toPlusStateView(),
                                userAvatar = user?.avatar?.image,
                            )

                        )
                    }
                }
        }
    }

    /**
     * Maps each cashback case to a plus badge: unavailable gives DEFAULT_STATE, a reached limit
     * forces 0 points, and the almost-limit and enabled cases carry the points value that getOn
     * hands to their lambdas.
     */
    private fun Cashback?.toPlusStateView(): PlusStateView {
        return this.getOn(
            onUnavailable = { PlusStateView.DEFAULT_STATE },
            onLimitExceed = { PlusStateView(viewState = PlusStateView.State.LIMIT_REACHED, points = 0) },
            onAlmostLimitExceed = { PlusStateView(viewState = PlusStateView.State.ALMOST_LIMIT, points = it) },
            onEnabled = { PlusStateView(viewState = PlusStateView.State.PLUS_POINTS, points = it) },
        )
    }

    /**
     * The summary item is always built in the NORMAL state; isEnabled decides whether it reacts to
     * clicks, and countItems becomes the product count.
     */
    private fun SummaryState.toSummaryItemStateView(): SummaryItemStateView {
        return SummaryItemStateView(
            summaryState = SummaryItemStateView.State.NORMAL,
            merchantName = merchantName,
            currencyCode = currencyCode,
            orderSum = orderSum,
            isClickable = isEnabled,
            countProducts = countItems,
        )
    }

    internal companion object {

        /**
         * Key in the SavedStateHandle that must hold the JSON-encoded SummaryState read in init.
         */
        private const val SUMMARY_ARG_KEY = "summary"
    }
}
