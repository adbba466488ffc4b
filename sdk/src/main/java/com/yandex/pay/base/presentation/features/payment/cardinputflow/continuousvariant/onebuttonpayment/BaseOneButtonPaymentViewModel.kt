/*
 * Keeps a one-button payment screen's state in step with three sources: a payment-state flow
 * supplied by subclasses, the user's details and the default card's bank logo. At construction it
 * starts one intent per source, and each emission is copied into the shared OneButtonScreenState.
 * Subclasses then fold that screen state into their own state type through reduceState. Pressing
 * back resets navigation to the payment flow, and checkout emits a side effect asking to start the
 * payment processor.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import com.yandex.pay.base.architecture.usecases.execute
import com.yandex.pay.base.core.usecases.cards.GetDefaultCardUseCase
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.navigation.IVariantScreensProvider
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.StoreConfig
import com.yandex.pay.core.mvi.components.intent
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.mvi.components.sideEffect
import com.yandex.pay.core.navigation.Router
import kotlinx.coroutines.flow.StateFlow

abstract class BaseOneButtonPaymentViewModel<TState: State>(
    storeConfig: StoreConfig,
    router: Router,
    initial: TState,
    private val variantScreensProvider: IVariantScreensProvider,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    private val getDefaultCardUseCase: GetDefaultCardUseCase,
) : BaseViewModel<TState, SideEffect>(
    initialState = initial,
    storeConfig = storeConfig,
    router = router
), IPaymentActionHandler {

    init {
        initViewModel()
    }

    /**
     * Each observer below opens its own intent, rather than collecting one flow after another
     * inside this block.
     */
    private fun initViewModel() = intent {
        observePaymentState()
        observeUserDetails()
        observeBankLogo()
    }

    private fun observeBankLogo() = intent {
        getDefaultCardUseCase
            .execute()
            .collect {
                // A null default card is skipped, so contentState keeps its previous value instead
                // of being cleared.
                if (it != null)
                    reducer {
                        state.reduceState(
                            state.oneButtonScreenState
                                .copy(
                                    contentState = ContentState.SuccessContent(
                                        bankLogo = it.bankLogo
                                    )
                                )
                        )
                    }
            }
    }

    /**
     * Each value this flow emits replaces paymentState as a whole.
     */
    protected abstract val paymentStateFlow : StateFlow<PaymentState>

    private fun observePaymentState() = intent {
        paymentStateFlow
            .collect {
                reducer {
                    state.reduceState(
                        state.oneButtonScreenState
                            .copy(paymentState = it)
                    )
                }
            }
    }

    private fun observeUserDetails() = intent {
        // If the details are null, userName becomes an empty string and userAvatar becomes null;
        // the screen still switches to the UserDetails variant.
        getUserDetailsUseCase.execute().collect {
            reducer {
                state.reduceState(
                    state.oneButtonScreenState.copy(
                        userDetailsState = UserDetailsState.UserDetails(
                            userName = it?.name.orEmpty(),
                            userAvatar = it?.avatar?.image
                        )
                    )
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the base handling and makes the payment flow the new root of the navigation
        // chain.
        router.newRootChainFlow(variantScreensProvider.paymentFlow)
    }

    /**
     * Every reducer in this class goes through this method to build the subclass's own state from
     * the updated screen state.
     */
    abstract fun TState.reduceState(oneButtonScreenState: OneButtonScreenState): TState

    override fun onCheckoutClick() = intent {
        sideEffect(SideEffect.StartPaymentProcessor)
    }

}
