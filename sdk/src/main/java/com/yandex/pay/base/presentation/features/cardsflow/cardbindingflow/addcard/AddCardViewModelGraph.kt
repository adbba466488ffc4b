/*
 * Drives the add-card flow in a bottom sheet by watching the binding state of a new card and
 * opening the matching screen. startAddCard collects the interactor's state flow, and each
 * distinct state is mapped to a local screen. Success starts a billing contact check, which either
 * opens the billing contacts feature or reports success through a side-effect channel and closes
 * the sheet. Two job fields keep one binding collection and one success check running at a time.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardGraphSideEffect
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.base.presentation.navigation.screen.AddCardScreen
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AddCardViewModelGraph @AssistedInject constructor(
    private val router: BottomSheetRouter,
    private val cardBindingInteractor: CardBindingInteractor,
    private val destinations: Map<@JvmSuppressWildcards Class<out FeaturesGraph>, @JvmSuppressWildcards FeaturesGraph>,
    private val getBillingContactCandidateUseCase: GetBillingContactCandidateUseCase,
) : ViewModel() {

    /**
     * Rendezvous channel: send suspends until a collector of getSideEffectFlow takes the value, so
     * effects are not buffered.
     */
    private val sideEffectChannel: Channel<AddCardGraphSideEffect> = Channel()

    private var bindNewCardSubscription: Job? = null
    private var successCardBindingJob: Job? = null

    /**
     * Cancels any earlier binding collection before starting a new one, so calling this twice
     * leaves only the second card's states driving navigation.
     */
    fun startAddCard(card: NewCard) {
        viewModelScope.launch {
            bindNewCardSubscription?.cancel()
            bindNewCardSubscription = viewModelScope.launch {
                cardBindingInteractor.bindNewCard(card)
                    .distinctUntilChanged()
                    .collect { bindingState -> consumeBindingState(bindingState) }
            }
        }
    }

    /**
     * Not started, authorized and initial states leave the current screen as is; each other state
     * opens one screen or starts the success check.
     */
    private fun consumeBindingState(bindingState: CardBindingState) {
        when (bindingState) {
            is CardBindingState.NotStarted, is CardBindingState.Authorized, is CardBindingState.Initial -> {
                // Do nothing
            }

            is CardBindingState.Loading -> {
                router.navToLocal(AddCardScreen.AddCardLoading.screenKey)
            }

            is CardBindingState.Error -> {
                router.navToLocal(AddCardScreen.BackendFeedBack.screenKey)
            }

            is CardBindingState.Success -> {
                processSuccessCardBinding()
            }

            is CardBindingState.ThreeDSChallenge -> {
                router.navToLocal(AddCardScreen.AddCard3DS.screenKey)
            }
        }
    }

    /**
     * Pops up to and including add_card_graph, so going back from the billing contact screen does
     * not return to the add-card screens.
     */
    private fun getNavOptions(): NavOptions {
        return NavOptions.Builder()
            .setPopUpTo(R.id.add_card_graph, inclusive = true)
            .build()
    }

    private fun processSuccessCardBinding() {
        successCardBindingJob?.cancel()
        successCardBindingJob = viewModelScope.launch {
            val contact: BillingContact? = getBillingContactCandidateUseCase.execute(Unit)
            // A missing contact, or one whose validation status is an error, sends the user to the
            // billing contacts screen; the found contact, possibly null, is passed on.
            if (contact == null || contact.validationStatus.isError) {
                router.navToScreenRoute(
                    (destinations[BillingContactsFeature::class.java] as BillingContactsFeature)
                        .createOnPayScreen(contact)
                        .copy(navOptions = getNavOptions())
                )
            } else {
                // Because the channel has no buffer, the sheet closes only after a collector has
                // received the success effect.
                sideEffect(AddCardGraphSideEffect.SuccessCardBinding)
                router.closeBottomSheet()
            }
        }
    }

    private suspend fun sideEffect(sideEffect: AddCardGraphSideEffect) {
        sideEffectChannel.send(sideEffect)
    }

    internal fun getSideEffectFlow(): Flow<AddCardGraphSideEffect> {
        return sideEffectChannel.receiveAsFlow()
    }

    @AssistedFactory
    interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<AddCardViewModelGraph>
}
