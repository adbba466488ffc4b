/*
 * Shows the card-entry screen of the payment flow and links it to a view model that owns the
 * state. User input flows from text watchers, focus listeners and click handlers into the view
 * model. The view model sends back a State, which render applies: the payment summary, field
 * locks, NFC option, bottom bar, card-input step and the delayed NFC hint popup. One-shot
 * AddCardSideEffect events move focus or show an error snackbar. Subclasses supply the view model,
 * the action handlers and startAddCard, which runs when the AddCard main button is pressed.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.databinding.YpayFragmentPaymentCardInputBinding
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardInputOptionsState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonAction
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonTitleRes
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.resolveValidationErrorLabel
import com.yandex.pay.base.presentation.features.nfc.listenNfcResult
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.ICartActionsHandler
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardInputDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.view.PlusStateView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.strings.R as Strings

internal abstract class BasePaymentCardInputFragment :
    BaseFragment<State, AddCardSideEffect>(R.layout.ypay_fragment_payment_card_input) {

    /**
     * Timing constants; DELAY_POPUP_SHOW_HINT is the wait in milliseconds before the NFC hint
     * popup is animated in.
     */
    private object Value {
        const val DELAY_POPUP_SHOW_HINT = 500L
    }

    protected abstract override val viewModel: BasePaymentCardInputViewModel

    protected abstract val bottomBarActionsHandler: IBottomBarActionsHandler

    protected abstract val avatarActionsHandler: IAvatarActionsHandler

    protected abstract val cartActionsHandler: ICartActionsHandler

    /**
     * Binds the layout's generated views from the fragment's root view; every render and init step
     * reads views through it.
     */
    private val binding by viewBinding { YpayFragmentPaymentCardInputBinding.bind(it) }

    /**
     * The pending delayed NFC hint show, kept so repeated renders can cancel it or avoid starting
     * a second one.
     */
    private var nfcHintJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists. The scanned number and date are written
        // into the inputs first, and only then is the view model told about the result.
        listenNfcResult {
            binding.ypayCardInputView.cardNumberInput.setCardNumberIfNew(it.cardNumber)
            binding.ypayCardInputView.cardExpirationDateInput.setTextIfNew(it.date)
            viewModel.onNfcResult(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Called for each new State, so every step here must be safe to repeat. The order is fixed:
     * summary and lock state first, then the bottom bar, then the card step, then the NFC hint.
     */
    override fun render(state: State) {
        val addCardUiState = state.addCardUiState
        val paymentPartState = state.paymentPartState
        renderPaymentPartState(paymentPartState)
        renderFieldsLock(addCardUiState.step)
        renderOptionsState(addCardUiState.cardInputOptionsState)
        renderBottomBarState(addCardUiState, paymentPartState)
        renderAddCardUiState(addCardUiState)
        // The hint is hidden, and any pending show is cancelled, once the user details mark it as
        // already shown or the NFC option is turned off.
        if (state.addCardUiState.userDetails.isPopupNfcHintShowed
            || !state.addCardUiState.cardInputOptionsState.nfcOptionEnabled
        ) {
            nfcHintJob?.cancel()
            binding.ypayPaymentPopupNfchint.disappear()
        } else {
            // Both guards stop repeated renders from restarting the delay. Without them, each
            // state change during the 500 ms wait would cancel nothing and launch another
            // coroutine.
            if (binding.ypayPaymentPopupNfchint.isVisible) return
            if (nfcHintJob?.isActive == true) return
            // The coroutine runs in the view lifecycle scope, so a pending show ends when the view
            // is destroyed.
            nfcHintJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(Value.DELAY_POPUP_SHOW_HINT)
                binding.ypayPaymentPopupNfchint.appearWithAnim()
            }
        }
    }

    private fun renderAddCardUiState(addCardUiState: AddCardUiState) {
        binding.ypayCardInputView.apply {
            // Every step refreshes the number input. The steps differ in which input group is
            // shown and in whether the number is masked. CardNumber also takes focus, and
            // CardBinding skips the editor-action update and handles the binding state instead.
            // Validation errors are highlighted after any step.
            when (addCardUiState.step) {
                is AddCardStep.CardNumber -> {
                    updateCardNumberInput(addCardUiState.details)
                    updateEditorActions(editorActionsByState(addCardUiState))
                    updateCardNumberTextState(TextState.REGULAR)
                    switchToCardNumber()
                    gainFocusNumber()
                }
                is AddCardStep.CardDetails -> {
                    updateCardNumberInput(addCardUiState.details)
                    updateEditorActions(editorActionsByState(addCardUiState))
                    updateCardNumberTextState(TextState.MASKED)
                    switchToCardDetails()
                }
                is AddCardStep.CardBinding -> {
                    updateCardNumberInput(addCardUiState.details)
                    renderCardBinding(addCardUiState.step.state)
                    updateCardNumberTextState(TextState.MASKED)
                    switchToCardDetails()
                }
            }
        }
        highlightErrors(addCardUiState.details)
    }

    /**
     * Only LOCK_USER_ACTIONS has an effect: it hides the keyboard and clears focus so no field
     * stays editable while binding runs. All other states leave the view unchanged.
     */
    private fun renderCardBinding(bindingState: InteractiveState) = with(binding) {
        when (bindingState) {
            InteractiveState.LOCK_USER_ACTIONS -> {
                Keyboard.hide(root)
                ypayCardInputView.clearFocus()
            }
            else -> Unit
        }
    }

    private fun renderBottomBarState(
        addCardUiState: AddCardUiState,
        paymentPartState: PaymentPartState
    ) {
        // The click action is resolved through buttonAction, so an AddCard button calls
        // startAddCard instead of the action stored in the state.
        val mainButtonState = addCardUiState.buttonState.mainButtonState
        val onBindingButtonAction = buttonAction(addCardUiState.buttonState)

        binding.ypayBottomBar.apply {
            updateState(
                ButtonBottomBarWithAgreementView.State(
                    annotationRes = Strings.string.ypay_license_agreement_text_card,
                    isPlusViewVisible = isPlusViewShown(getPlusStateView(paymentPartState)),
                    mainButtonState = mainButtonState,
                    plusPointsState = getPlusStateView(paymentPartState)
                )
            )
            // The title is set after updateState, on top of the button state that call installed.
            // It is the string resolved from the state's title resource.
            this.mainButtonState = this.mainButtonState.copy(
                titleText = getString(addCardUiState.buttonState.mainButtonTitleRes)
            )
            setOnMainButtonClick(onBindingButtonAction)
        }
    }

    /**
     * The plus view is hidden only for NO_LIMIT. PLUS_POINTS, LIMIT_REACHED and ALMOST_LIMIT all
     * show it.
     */
    private fun isPlusViewShown(plusStateView: PlusStateView): Boolean {
        val plusState = plusStateView.viewState
        return when (plusState) {
            PlusStateView.State.NO_LIMIT -> false
            PlusStateView.State.PLUS_POINTS,
             PlusStateView.State.LIMIT_REACHED,
             PlusStateView.State.ALMOST_LIMIT-> true
        }
    }

    /**
     * While the payment part is still loading, PlusStateView.DEFAULT_STATE stands in for the plus
     * state.
     */
    private fun getPlusStateView(paymentPartState: PaymentPartState): PlusStateView {
        return when (paymentPartState) {
            is PaymentPartState.Content -> paymentPartState.plusStateView
            PaymentPartState.Loading -> PlusStateView.DEFAULT_STATE
        }
    }

    /**
     * A null action stays null, so the button gets no handler. For MainButtonState.AddCard with a
     * non-null action, the stored action is replaced by a lambda that reads viewModel.newCard when
     * clicked and passes it to startAddCard. Any other state keeps its own action.
     */
    private fun buttonAction(buttonState: MainButtonState): (() -> Unit)? {
        val mainButtonAction = buttonState.mainButtonAction
        return if (mainButtonAction == null) {
            buttonState.mainButtonAction
        } else {
            if (buttonState is MainButtonState.AddCard) {
                {
                    startAddCard(viewModel.newCard)
                }
            } else {
                buttonState.mainButtonAction
            }
        }
    }

    /**
     * Implemented by subclasses; called with the view model's current NewCard when the AddCard
     * button or editor action fires.
     */
    abstract fun startAddCard(card: NewCard)

    private fun renderPaymentPartState(paymentPartState: PaymentPartState) {
        when (paymentPartState) {
            // Nothing is drawn until content arrives; then the avatar and the summary are both
            // refreshed.
            PaymentPartState.Loading -> Unit
            is PaymentPartState.Content -> {
                updateAvatar(paymentPartState.userAvatar)
                updateSummaryItem(paymentPartState.summaryState)
            }
        }
    }

    private fun updateAvatar(userAvatar: Drawable?) {
        // A null avatar falls back to the placeholder drawable, loaded with the current context
        // theme.
        val drawable = userAvatar ?: ResourcesCompat.getDrawable(
            resources,
            DesignR.drawable.ypay_ic_avatar_placeholder,
            requireContext().theme
        )
        binding.ypayAvatar.apply {
            setImageDrawable(drawable)
            // Clips the image to the view's outline, so the avatar takes the shape of its
            // background.
            clipToOutline = true
        }
    }

    private fun updateSummaryItem(summaryItem: SummaryItemStateView) = with(binding) {
        // NORMAL installs the new state and a click handler that opens the cart. LOADING keeps the
        // current summary data but marks it loading, makes it non-clickable and removes the
        // handler. Any other state leaves the view as it is.
        when (summaryItem.summaryState) {
            SummaryItemStateView.State.NORMAL -> {
                ypaySummaryView.state = summaryItem
                ypaySummaryView.setOnClickListener {
                    cartActionsHandler.onOpenCartClick()
                }
            }
            SummaryItemStateView.State.LOADING -> {
                ypaySummaryView.state =
                    ypaySummaryView.state.copy(
                        summaryState = SummaryItemStateView.State.LOADING,
                        isClickable = false
                    )
                ypaySummaryView.setOnClickListener(null)
            }
            else -> Unit
        }
    }

    /**
     * Supplies the keyboard editor action for the current button state. FlowToDetails uses its
     * action directly. AddCard gives an action only while enabled, wrapped by buttonAction. All
     * other states give null.
     */
    private fun editorActionsByState(state: AddCardUiState) =
        when (state.buttonState) {
            is MainButtonState.FlowToDetails -> state.buttonState.action
            is MainButtonState.AddCard ->
                if (state.buttonState.isEnabled) buttonAction(state.buttonState) else null
            else -> null
        }

    private fun renderFieldsLock(step: AddCardStep) {
        // The same lock flag from the step is applied to the card input, avatar handler, summary,
        // logo and state text, so they are locked or unlocked together.
        val isLocker = step.isLocker
        binding.apply {
            ypayCardInputView.setLocked(isLocker)
            ypayAvatarHandler.setLocked(isLocker)
            ypaySummaryView.setLocked(isLocker)
            ypayLogo.setLocked(isLocker)
            ypayCardInputStateTextView.setLocked(isLocker)
        }
    }

    private fun renderOptionsState(cardInputOptionsState: CardInputOptionsState) {
        // The scan action is shown or hidden according to nfcOptionEnabled. The hosting activity
        // must implement InsetsOwner, or the cast throws when the action is pressed. The scanner
        // is opened inside executeWithHideKeyboard.
        binding.ypayCardInputView.updateScanAction(cardInputOptionsState.nfcOptionEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                (requireActivity() as InsetsOwner).insetsController.executeWithHideKeyboard {
                    viewModel.onOpenNfcScanner()
                }
            }
        }
    }

    override fun sideEffect(sideEffect: AddCardSideEffect) {
        // Only the three focus events and ShowAddCardError are handled; every other side effect is
        // ignored here.
        when (sideEffect) {
            is AddCardSideEffect.GainFocusNumber -> binding.ypayCardInputView.gainFocusNumber()
            is AddCardSideEffect.GainFocusCvv -> binding.ypayCardInputView.gainFocusCvv()
            is AddCardSideEffect.GainFocusExpirationDate ->
                binding.ypayCardInputView.gainFocusExpirationDate()
            is AddCardSideEffect.ShowAddCardError -> showErrorSnackbar(
                binding.root,
                getString(Strings.string.ypay_addcard_add_card_generic_error),
                -1,
                DesignR.drawable.ypay_ic_error
            )
            else -> Unit
        }
    }

    /**
     * When no error label resolves, the error text view is made INVISIBLE rather than GONE, so it
     * keeps its space and the layout does not shift as errors come and go.
     */
    private fun highlightErrors(details: CardInputDetails) {
        with(binding) {
            ypayCardInputView.highlightValidationErrors(details)
            ypayCardInputErrorLabel.apply {
                val label = resolveValidationErrorLabel(details)
                if (label != null) {
                    text = label
                    isVisible = true
                } else {
                    isInvisible = true
                }
            }
        }
    }

    /**
     * Sets up listeners once per view creation; render later only updates state and handlers that
     * depend on state.
     */
    private fun initViews() {
        initCardInputView()
        initInterceptTouchListener()
        initAvatarHandler()
        initBackButton()
        initBottomBar()
    }

    private fun initInterceptTouchListener() {
        // A touch anywhere on the root tries to dismiss the NFC hint. The view model hears about
        // the touch only when disappearWithAnim returns true.
        binding.root.setInterceptTouchListener {
            if (binding.ypayPaymentPopupNfchint.disappearWithAnim()) {
                viewModel.onFragmentTouch()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCardInputView() {
        binding.ypayCardInputView.apply {
            cardNumberInput.binding.apply {
                ypayPanInputText.addTextChangedListener(CardNumberTextWatcher(viewModel))

                // ACTION_DOWN reports focus on the masked number once per gesture. Returning false
                // leaves the touch unconsumed, so the view still handles it normally.
                ypayPanInputTextMasked.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        viewModel.onCardNumberFocus()
                    }

                    // Delegate touch to the view
                    false
                }
            }
            // Input filters and the text watcher are added before the focus listener. Typed dates
            // go through ExpirationDateTextWatcher, and gaining focus is reported separately.
            with(cardExpirationDateInput) {
                setInputFilters()
                binding.ypayExpirationDateInputText.apply {
                    addTextChangedListener(ExpirationDateTextWatcher(viewModel))
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            viewModel.onExpirationDateFocus()
                        }
                    }
                }
            }
            with(cardCvvInput) {
                updateLengthFilter()
                binding.ypayCvnInputText.apply {
                    // Only afterTextChanged does anything, passing the full CVV text to the view
                    // model on each edit. The other two callbacks are empty.
                    addTextChangedListener(
                        onTextChanged = { _, _, _, _ -> },
                        beforeTextChanged = { _, _, _, _ -> },
                        afterTextChanged = { viewModel.onCvvChanged(it.toString()) }
                    )
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            viewModel.onCvvFocus()
                        }
                    }
                }
            }
        }
    }

    private fun initAvatarHandler() {
        binding.ypayAvatarHandler.apply {
            setOnClickListener {
                avatarActionsHandler.selectUser()
            }
            // Accessibility services see the avatar handler as a Button, and its click action is
            // announced with the re-login label.
            setAccessibilityNodeClassInfo {
                it.className = Button::class.java.name
                it.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        getString(Strings.string.ypay_accessibility_user_account_relogin)
                    )
                )
            }
        }
    }

    private fun initBackButton() {
        // Back navigation goes through the view model instead of being handled directly by the
        // fragment.
        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    private fun initBottomBar() {
        binding.ypayBottomBar.apply {
            // The plus points view and the license annotation send their clicks to the bottom bar
            // handler that the subclass supplies.
            setOnPlusPointsViewClick(bottomBarActionsHandler::openPlusPointsInfo)
            setOnAnnotationClick(bottomBarActionsHandler::openLicenseAgreement)
        }
    }
}
