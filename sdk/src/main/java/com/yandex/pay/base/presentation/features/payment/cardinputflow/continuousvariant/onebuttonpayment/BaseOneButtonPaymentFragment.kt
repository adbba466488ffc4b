/*
 * Base fragment for the one-button payment screen, which turns the view model's state into the
 * avatar, backend feedback block and main payment button. Each render call splits the shared
 * OneButtonScreenState into those three parts and redraws each one from that state. The payment
 * step drives both the main button and the locking of the surrounding views. Subclasses supply the
 * view model, the payment-start callback and the action handler that the button calls. Side
 * effects can show an error snackbar or start the payment through the subclass callback.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

import androidx.annotation.CallSuper
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentOneButtonPaymentBinding
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.views.backendfeedback.BackendFeedbackInfoView
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.BaseFragment

abstract class BaseOneButtonPaymentFragment<TState : State> :
    BaseFragment<TState, SideEffect>(com.yandex.pay.base.R.layout.ypay_fragment_one_button_payment) {

    /**
     * Bound to the layout passed to the BaseFragment constructor, so the binding class must match
     * that layout.
     */
    protected val binding by viewBinding(YpayFragmentOneButtonPaymentBinding::bind)

    abstract override val viewModel: BaseOneButtonPaymentViewModel<TState>

    /**
     * Called from sideEffect when the view model emits StartPaymentProcessor. Each subclass
     * decides what starting the payment does.
     */
    protected abstract val onStartPaymentProcess: () -> Unit

    /**
     * Its onCheckoutClick runs when the main button is tapped, and only in the Normal payment
     * step.
     */
    protected abstract val bottomBarActionsHandler: IPaymentActionHandler

    /**
     * Built lazily because getString needs an attached context, which a constructor-time
     * initializer would not have. Once built, it is reused on every Loading render.
     */
    private val feedbackLoadingStateDescriptor by lazyUnsafe {
        BackendFeedbackInfoView.StateDescriptor(
            title = getString(com.yandex.pay.strings.R.string.ypay_payment_button_title_loading),
            subtitle = getString(com.yandex.pay.strings.R.string.ypay_backend_feedback_checking_card_subtitle)
        )
    }

    /**
     * Uses the same lazy pattern, so it is built on the first SuccessContent render and reused
     * after that.
     */
    private val feedbackSuccessDescriptor by lazyUnsafe {
        BackendFeedbackInfoView.StateDescriptor(
            title = getString(com.yandex.pay.strings.R.string.ypay_backend_feedback_success_title),
            subtitle = getString(com.yandex.pay.strings.R.string.ypay_backend_feedback_success_subtitle)
        )
    }

    /**
     * Applies one lock flag to the logo, avatar and feedback view together. The main button's
     * state is handled separately in renderPaymentState.
     */
    private fun lockItems(isLocked: Boolean) {
        binding.ypayLogo.setLocked(isLocked)
        binding.ypayAvatar.setLocked(isLocked)
        binding.ypayBackendFeedback.setLocked(isLocked)
    }

    private fun renderAvatar(userDetailsState: UserDetailsState) {
        // A user with no avatar and the Loading state both fall back to the same themed
        // placeholder drawable.
        val avatarDrawable = when (userDetailsState) {
            is UserDetailsState.UserDetails ->
                userDetailsState.userAvatar ?: ResourcesCompat.getDrawable(
                    resources,
                    com.yandex.pay.core.design.R.drawable.ypay_ic_avatar_placeholder,
                    requireContext().theme
                )
            UserDetailsState.Loading ->
                ResourcesCompat.getDrawable(
                    resources,
                    com.yandex.pay.core.design.R.drawable.ypay_ic_avatar_placeholder,
                    requireContext().theme
                )
        }
        binding.ypayAvatar.setImageDrawable(avatarDrawable)
        // Clips the drawable to the view's outline, so the image takes the avatar view's shape.
        binding.ypayAvatar.clipToOutline = true
    }

    private fun renderContentState(contentState: ContentState) {
        with(binding) {
            when (contentState) {
                // SuccessContent passes its bankLogo through even when it is null, so the view
                // must handle a missing logo.
                ContentState.Loading ->
                    ypayBackendFeedback.update(
                        state = BackendFeedbackInfoView.State.Loading,
                        stateDescriptor = feedbackLoadingStateDescriptor
                    )
                is ContentState.SuccessContent ->
                    ypayBackendFeedback.update(
                        state = BackendFeedbackInfoView.State.Success(bankLogo = contentState.bankLogo),
                        stateDescriptor = feedbackSuccessDescriptor
                    )
            }
        }
    }

    private fun renderPaymentState(paymentState: PaymentState) {
        when (paymentState) {
            // Before payment info arrives, the button shows loading with the continue title.
            // Neither the lock state nor the click listener changes here.
            PaymentState.Loading -> {
                binding.mainButton.update(MainButtonStateView.State.LOADING)
                binding.mainButton.title = getString(com.yandex.pay.strings.R.string.ypay_payment_button_continue_payment)
            }
            is PaymentState.PaymentInfo -> {
                updateLockedPaymentStep(paymentState.paymentStep)
                when (paymentState.paymentStep) {
                    PaymentStep.Normal -> {
                        binding.mainButton.update(MainButtonStateView.State.ENABLED)
                        binding.mainButton.title = getString(
                                com.yandex.pay.strings.R.string.ypay_payment_button_continue_payment
                            )
                        // A listener is set only in Normal. Error, Loading and Processing clear
                        // it, so taps do nothing while the button is disabled or busy.
                        binding.mainButton.setOnClickListener {
                            bottomBarActionsHandler.onCheckoutClick()
                        }
                    }
                    // Error and Loading keep whatever title was set before. Processing replaces it
                    // with the in-progress text, and a later Normal restores the continue title.
                    PaymentStep.Error -> {
                        binding.mainButton.update(MainButtonStateView.State.DISABLED)
                        binding.mainButton.setOnClickListener(null)
                    }
                    PaymentStep.Loading -> {
                        binding.mainButton.update(MainButtonStateView.State.LOADING)
                        binding.mainButton.setOnClickListener(null)
                    }
                    PaymentStep.Processing -> {
                        binding.mainButton.update(MainButtonStateView.State.LOADING)
                        binding.mainButton.title = getString(com.yandex.pay.strings.R.string.ypay_payment_in_progress)
                        binding.mainButton.setOnClickListener(null)
                    }
                    else -> {
                    }
                }

                // The order sum and currency are refreshed for every PaymentInfo, whatever the
                // step.
                binding.mainButton.setOrderSum(
                    orderSum = paymentState.orderSum,
                    currencyCode = paymentState.currencyCode
                )
            }
        }
    }

    /**
     * Loading unlocks the surrounding views, so only the button shows progress. Error and
     * Processing lock them. Any other step keeps the previous lock state.
     */
    private fun updateLockedPaymentStep(paymentStep: PaymentStep) {
        when (paymentStep) {
            PaymentStep.Loading,
            PaymentStep.Normal -> lockItems(false)
            PaymentStep.Error, PaymentStep.Processing -> lockItems(true)
            else -> {}
        }
    }

    /**
     * Subclasses that override this must call super, or the avatar, feedback and button sections
     * stop updating.
     */
    @CallSuper
    override fun render(state: TState) {
        renderAvatar(state.oneButtonScreenState.userDetailsState)
        renderContentState(state.oneButtonScreenState.contentState)
        renderPaymentState(state.oneButtonScreenState.paymentState)
    }

    override fun sideEffect(sideEffect: SideEffect) {
        // Base handling runs first. Error then shows a snackbar with the effect's message
        // resource, duration and icon. StartPaymentProcessor calls the subclass callback, and any
        // other effect gets only the base handling.
        super.sideEffect(sideEffect)
        if (sideEffect is SideEffect.Error) {
            showErrorSnackbar(
                view = binding.root,
                errorMessage = getString(sideEffect.errorMessage),
                duration = sideEffect.duration,
                icon = sideEffect.icon
            )
        } else if (sideEffect == SideEffect.StartPaymentProcessor) {
            onStartPaymentProcess()
        }
    }
}
