/*
 * Splash screen logic that loads the data needed for payment and then picks the first root flow.
 * preloadRequiredData fetches user details, billing contacts and the default card state in
 * parallel, and fetches token payment details once the card state is known. navigateToNextFlow
 * then loads the card list: with cards it opens PaymentFeature, and without cards it fetches
 * payment details again and, on success, opens the card binding flow with a JSON summary of the
 * order. Every route uses the same fade animations and clears the splash graph from the back
 * stack.
 */
package com.yandex.pay.token.presentation.features.splash

import androidx.navigation.NavOptions
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.models.paytoken.TokenDetails
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepository
import com.yandex.pay.base.data.repositories.cards.DefaultCardRepositoryState
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.splash.BaseSplashViewModel
import com.yandex.pay.base.presentation.navigation.api.CardBindingReturnFeature
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.token.R
import com.yandex.pay.token.presentation.navigation.api.PaymentFeature
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SplashViewModel @AssistedInject constructor(
    storeConfig: StoreConfig,
    router: FullscreenRouter,
    private val getCardsUseCase: GetCardsUseCase,
    private val defaultCardRepository: DefaultCardRepository,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getTokenPaymentDetailsUseCase: GetTokenPaymentDetailsUseCase,
    private val getBillingContactsFlowUseCase: GetBillingContactsFlowUseCase
) : BaseSplashViewModel<Unit>(storeConfig, router) {

    /**
     * Popping up to splash_graph with inclusive = true removes the splash destinations too, so
     * Back from the next flow cannot return to the splash.
     */
    private fun buildNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(DesignR.anim.ypay_fade_in)
            .setExitAnim(DesignR.anim.ypay_fade_out)
            .setPopUpTo(R.id.splash_graph, inclusive = true)
            .build()
    }

    /**
     * The summary is passed to the card binding flow as a JSON string in the screenName argument,
     * not as an object.
     */
    private fun createSerializedSummaryState(tokenDetails: TokenDetails): String {
        val summaryState = createSummaryState(tokenDetails)
        return Json.encodeToString(summaryState)
    }

    private fun createSummaryState(
        tokenDetails: TokenDetails,
    ): SummaryState {
        val tokenData = tokenDetails.tokenData
        val merchantName = tokenDetails.merchantData.name.value
        val amount = tokenData.order.amount.value
        val currencyCode = tokenData.currencyCode
        // The amount is always shown, so isEnabled is always true here.
        val amountVisibility = true

        // A missing quantity counts as 0 and a null item list gives 0. For example, items with
        // counts 2, null and 3 give 5.
        val orderCount = tokenData.order.items?.sumOf { it.quantity?.count ?: 0 } ?: 0

        return SummaryState(
            merchantName = merchantName,
            orderSum = amount,
            currencyCode = currencyCode,
            isEnabled = amountVisibility,
            countItems = orderCount
        )
    }

    /**
     * Only a Data state yields a card; both null and Initial give no card.
     */
    private fun DefaultCardRepositoryState?.getDataFromDefaultCardState(): UserCard? {
        return when (this) {
            null -> null
            is DefaultCardRepositoryState.Data -> card
            DefaultCardRepositoryState.Initial -> null
        }
    }

    /**
     * Skips the Initial value and suspends until another state arrives. It returns null only if
     * the flow ends before one arrives.
     */
    internal suspend fun getDefaultCardState(): DefaultCardRepositoryState? {
        return defaultCardRepository.stateFlow
            .filter { it !is DefaultCardRepositoryState.Initial }
            .firstOrNull()
    }

    /**
     * Takes the first non-null emission, or null if the flow ends without one. preloadCards and
     * preloadUserDetails work the same way.
     */
    internal suspend fun preloadBillingContacts(): Map<ContactId, BillingContact>? {
        return getBillingContactsFlowUseCase.execute().filterNotNull().firstOrNull()
    }

    private suspend fun preloadCards(): List<UserCard>? {
        return getCardsUseCase.execute().filterNotNull().firstOrNull()
    }

    /**
     * A null card is passed to the use case unchanged, so details are requested without a chosen
     * card.
     */
    internal suspend fun preloadPaymentDetails(
        defaultCardRepositoryState: DefaultCardRepositoryState?,
    ): TokenDetailsResponse {
        val card = defaultCardRepositoryState.getDataFromDefaultCardState()
        return getTokenPaymentDetailsUseCase.execute(card)
    }

    internal suspend fun preloadUserDetails(): UserDetails? {
        return getUserDetailsUseCase.execute().filterNotNull().firstOrNull()
    }

    /**
     * Looks up the card state and payment details again rather than reusing the results from
     * preloadRequiredData.
     */
    private suspend fun processNoCardsCase() {
        val cardState = getDefaultCardState()
        val result = preloadPaymentDetails(cardState)
        // Only a Success response yields token details for the summary. Any other response falls
        // back to the payment flow.
        if (result is TokenDetailsResponse.Success) {
            router.newRootChainFlow(
                flow = CardBindingReturnFeature::class.java,
                screenName = createSerializedSummaryState(tokenDetails = result.tokenDetails),
                navOptions = buildNavOptions()
            )
        } else {
            router.newRootChainFlow(
                flow = PaymentFeature::class.java,
                navOptions = buildNavOptions()
            )
        }
    }

    override suspend fun preloadRequiredData() {
        // coroutineScope returns only after every child finishes. A failure in one child cancels
        // the others and is rethrown.
        coroutineScope {
            val userDetailsDeferred = async { preloadUserDetails() }
            val billingContactsDeferred = async { preloadBillingContacts() }
            val defaultCardStateDeferred = async { getDefaultCardState() }
            // Payment details need the default card, so this child waits for the card-state child
            // while the other loads keep running.
            val paymentDetailsDeferred = async { preloadPaymentDetails(defaultCardStateDeferred.await()) }

            // The awaited values are discarded; these calls only wait for the loads to finish.
            userDetailsDeferred.await()
            billingContactsDeferred.await()
            paymentDetailsDeferred.await()
        }
    }

    override suspend fun navigateToNextFlow(data: Unit) {
        val cards = preloadCards()
        // Both a null result and an empty list count as having no cards.
        if (cards.isNullOrEmpty()) {
            processNoCardsCase()
        } else {
            router.newRootChainFlow(
                flow = PaymentFeature::class.java,
                navOptions = buildNavOptions()
            )
        }
    }

    /**
     * Builds this view model without runtime arguments; the other dependencies come from
     * injection.
     */
    @AssistedFactory
    fun interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<SplashViewModel>
}
