/*
 * Shared base for payment screen view models. It converts domain cards, contacts, split plans,
 * summaries and points into UI state and widget models for subclasses to put into their state. It
 * also turns content, avatar and bottom bar actions into router navigation to separate flows.
 * Apart from the router it inherits, its only dependency is a performance logger.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.base.core.contracts.IPerfomanceLogger
import com.yandex.pay.base.core.models.annotation.AnnotationType
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.toUserCardContractBankLogo
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.navigation.api.CartFeature
import com.yandex.pay.base.presentation.navigation.api.CashbackFeature
import com.yandex.pay.base.presentation.navigation.api.ExternalLinkFeature
import com.yandex.pay.base.presentation.navigation.api.UserSettingsFeature
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.mvi.FullscreenViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.feature.splitview.model.ConstructorId
import com.yandex.pay.feature.splitview.model.SplitViewState

/**
 * Subclasses fix the concrete state and side-effect types, and the state exposes user, content and
 * bottom bar parts through BasePaymentState.
 */
abstract class BasePaymentViewModel<PAYMENT_STATE : BasePaymentState, PAYMENT_SIDE_EFFECT : PaymentSideEffect>(
    initialState: PAYMENT_STATE,
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val performanceMetricsLogger: IPerfomanceLogger,
) : FullscreenViewModel<PAYMENT_STATE, PAYMENT_SIDE_EFFECT>(initialState, storeConfig, router),
    IPaymentContentActionsHandler,
    IAvatarActionsHandler,
    IBottomBarActionsHandler,
    IPaymentActionHandler {

    /**
     * Whether a contact is required decides first. When it is not required the result is NotNeeds
     * even if a contact exists. When it is required, a null contact gives Empty and any other
     * contact is wrapped in Contact.
     */
    protected fun calculateBillingContactState(contact: BillingContact?, isBillingContactRequired: Boolean): BillingContactState {
        return if (isBillingContactRequired) {
            when (contact) {
                null -> BillingContactState.Empty
                else -> BillingContactState.Contact(contact)
            }
        } else {
            BillingContactState.NotNeeds
        }
    }

    /**
     * With no default card a new card is offered. A Plus card is checked before the generic
     * branch, so it yields PlusCard, which carries no id. Any other card becomes Card with its id
     * value.
     */
    fun calculateSelectedPaymentMethod(defaultCard: UserCard?): SelectedPaymentMethod = when (defaultCard) {
        null -> SelectedPaymentMethod.NewCard
        else -> when {
            defaultCard.yaBankData.isPlus -> SelectedPaymentMethod.PlusCard
            else -> SelectedPaymentMethod.Card(UserCardInfo.Id(defaultCard.id.value))
        }
    }

    /**
     * Only an explicit false for first payment gives CREDIT_SPLIT. A plan that needs a first
     * payment, or no selected plan at all (null), falls back to DEFAULT_SPLIT.
     */
    fun SplitViewState.getLegalTextTypeForSelectedSplitPlan() = when (plansState.selectedPlan?.isFirstPayRequired) {
        false -> LegalTextType.CREDIT_SPLIT
        else -> LegalTextType.DEFAULT_SPLIT
    }

    fun SplitViewState.getLegalTextTypeForSplitPlanByConstructorId(
        constructorId: ConstructorId
    ): LegalTextType {
        // The first plan with a matching constructor id is used. If none matches, plan is null and
        // the result is DEFAULT_SPLIT.
        val plan = plansState.allPlans.find { it.constructorId == constructorId }
        return when (plan?.isFirstPayRequired) {
            false -> LegalTextType.CREDIT_SPLIT
            else -> LegalTextType.DEFAULT_SPLIT
        }
    }

    /**
     * singleOrNull returns null both when no card is Plus and when more than one is, so duplicate
     * Plus cards count as none.
     */
    fun List<UserCard>.getPlusCard() = singleOrNull { it.yaBankData.isPlus }

    fun onContentLoadingComplete() {
        performanceMetricsLogger.markAppStartComplete()
    }

    override fun onOpenCartClick() {
        router.navToFlow(flow = CartFeature::class.java)
    }

    /**
     * The annotation link reaches the external link flow as a navigation argument under the key
     * url.
     */
    override fun openLicenseAgreement(annotationType: AnnotationType) {
        router.navToFlow(
            flow = ExternalLinkFeature::class.java,
            args = mapOf("url" to annotationType.link.toNavArg())
        )
    }

    override fun openPlusPointsInfo() {
        router.navToFlow(flow = CashbackFeature::class.java)
    }

    override fun selectUser() {
        router.navToFlow(flow = UserSettingsFeature::class.java)
    }

    /**
     * AlmostLimit and PlusPoints keep their point count, while NoPoints and PlusPointLimitReached
     * show 0 points with their own view state.
     */
    fun PlusPointsState.toPlusStateView() = when (this) {
        is PlusPointsState.AlmostLimit -> {
            PlusStateView(
                viewState = PlusStateView.State.ALMOST_LIMIT,
                points = points,
            )
        }
        PlusPointsState.NoPoints -> {
            PlusStateView(
                viewState = PlusStateView.State.NO_LIMIT,
                points = 0,
            )
        }
        PlusPointsState.PlusPointLimitReached -> {
            PlusStateView(
                viewState = PlusStateView.State.LIMIT_REACHED,
                points = 0,
            )
        }
        is PlusPointsState.PlusPoints -> {
            PlusStateView(
                viewState = PlusStateView.State.PLUS_POINTS,
                points = points,
            )
        }
    }

    /**
     * Builds a Plus card widget in Content state with no amount or cashback. The logo is the light
     * short bank logo, which is null if any link in that chain is missing.
     */
    fun UserCard.toPlusCardInfo() = PlusCardInfo(
        cardId = PlusCardInfo.Id(id.value),
        state = PlusCardInfo.State.Content,
        cardAmount = null,
        cashback = null,
        logoUrl = bankLogo?.shortLogo?.light,
        cardNetworkImageRes = cardNetwork.logoImageRes
    )

    /**
     * Items always start in NORMAL state, and the summary's enabled flag decides whether the item
     * is clickable.
     */
    fun SummaryState.toSummaryItemStateView() = SummaryItemStateView(
        summaryState = SummaryItemStateView.State.NORMAL,
        orderSum = orderSum,
        merchantName = merchantName,
        currencyCode = currencyCode,
        isClickable = isEnabled,
        countProducts = countItems,
    )

    /**
     * The card network is passed as its lowercase name together with its logo resource.
     */
    fun toUserCardInfo(userCard: UserCard) = UserCardInfo(
        cardId = UserCardInfo.Id(userCard.id.value),
        bankLogo = userCard.bankLogo?.toUserCardContractBankLogo(),
        last4Digits = userCard.last4Digits,
        cardNetwork = userCard.cardNetwork.lowercaseName,
        cardNetworkImageRes = userCard.cardNetwork.logoImageRes,
    )
}
