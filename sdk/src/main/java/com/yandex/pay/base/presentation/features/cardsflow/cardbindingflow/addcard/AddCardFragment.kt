/*
 * Runs the add-card screen. It draws each AddCardUiState into the card input view, sends text,
 * focus and touch events back to AddCardViewModel, and handles that view model's one-shot side
 * effects. A second view model, AddCardViewModelGraph, is owned by the add_card_graph back stack
 * entry and does the actual binding: a click on an enabled AddCard button passes viewModel.newCard
 * to it. Its SuccessCardBinding effect becomes the bottom sheet result. NFC scan results fill the
 * number and date inputs and are then passed to the view model.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentAddcardBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.activity.insets.InsetsOwner
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.SigleAddCardState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardGraphSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardSideEffect
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.CardInputOptionsState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.CardNumberTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.ExpirationDateTextWatcher
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.highlightValidationErrors
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonAction
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.mainButtonTitleRes
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.ui.resolveValidationErrorLabel
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.nfc.listenNfcResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultSetter
import com.yandex.pay.base.presentation.views.cardbinding.contract.TextState
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setLockedButAlwaysDisableIsClickable
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.yandex.pay.core.design.R as CoreDesignR
import com.yandex.pay.strings.R as CoreStrings

/**
 * Both view model factories build a CardBindingComponent through scopedComponent, keyed to the
 * same add_card_graph back stack entry. getBackStackEntry throws if that graph is not on the back
 * stack, so this fragment must live inside it.
 */
internal class AddCardFragment :
    BaseFragment<SigleAddCardState, AddCardSideEffect>(R.layout.ypay_fragment_addcard),
    BottomSheetResultSetter<SuccessCardBindingResult> {
    private val binding by viewBinding(YpayFragmentAddcardBinding::bind)

    /**
     * Holds the delayed NFC hint launch. render checks it so repeated renders don't start a second
     * launch, and cancels it when the hint must no longer appear.
     */
    private var nfcHintJob: Job? = null

    /**
     * This view model has the fragment as its owner, so it is recreated with each fragment. Its
     * SavedStateHandle is built from the fragment's arguments by ViewModelSavedStateFactory.
     */
    override val viewModel: AddCardViewModel by viewModels(
        factoryProducer = {
            val component: CardBindingComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.add_card_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }
            val viewModelFactory = component.addCardViewModelFactory
            ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
                viewModelFactory.createWith(savedStateHandle)
            }
        }
    )

    // Stored in the add card navigation graph back stack entry
    private val addCardGraphViewModel: AddCardViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.add_card_graph) },
        factoryProducer = {
            val component: CardBindingComponent by scopedComponent(
                findNavController().getBackStackEntry(R.id.add_card_graph)
            ) {
                (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                    .cardBindingComponentFactory()
                    .create()
            }
            val viewModelFactory = component.addCardViewModelGraph
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(R.id.add_card_graph),
                arguments
            ) { savedStateHandle ->
                viewModelFactory.createWith(savedStateHandle)
            }
        }
    )

    /**
     * The NFC listener and the graph side-effect collection are registered here, once per fragment
     * instance, rather than once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The scanned card number and date are written into the inputs first; only after that is
        // the whole result handed to onNfcResult.
        listenNfcResult {
            with(binding.ypayCardInputView) {
                cardNumberInput.setCardNumberIfNew(it.cardNumber)
                cardExpirationDateInput.setTextIfNew(it.date)
            }

            viewModel.onNfcResult(it)
        }

        // Started before any view exists, so a binding success reported by the graph view model is
        // acted on whether or not the view is currently created.
        consumeViewModelGraphSideEffect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAnimationSharedElement()

        initViews()
    }

    private fun consumeViewModelGraphSideEffect() {
        // Uses the fragment's lifecycleScope, not the view's. The collection suspends until the
        // fragment is destroyed, which cancels it.
        lifecycleScope.launch {
            addCardGraphViewModel.getSideEffectFlow().collect(::graphSideEffect)
        }
    }

    /**
     * Only SuccessCardBinding is handled; any other graph side effect is dropped. The result is
     * the SuccessCardBindingResult object itself, with no card data.
     */
    private fun graphSideEffect(sideEffect: AddCardGraphSideEffect) {
        if (sideEffect is AddCardGraphSideEffect.SuccessCardBinding) {
            setBottomSheetResult(SuccessCardBindingResult)
        }
    }

    /**
     * The lint suppression covers the touch listener below, which reacts to ACTION_DOWN without
     * calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        with(binding.ypayCardInputView) {
            cardNumberInput.binding.ypayPanInputText.addTextChangedListener(
                CardNumberTextWatcher(
                    viewModel
                )
            )

            // A press on the masked number field reports number focus to the view model. The
            // listener returns false, so the touch still reaches the field's own handling.
            cardNumberInput.binding.ypayPanInputTextMasked.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> viewModel.onCardNumberFocus()
                }
                false
            }

            cardExpirationDateInput.apply {
                // Input filters are set before the watcher is attached.
                setInputFilters()
                binding.ypayExpirationDateInputText.addTextChangedListener(
                    ExpirationDateTextWatcher(
                        viewModel
                    )
                )
                // Only gaining focus is reported; losing focus is ignored. The same holds for the
                // CVV field below.
                binding.ypayExpirationDateInputText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewModel.onExpirationDateFocus()
                    }
                }
            }

            cardCvvInput.apply {
                // Runs before the CVV watcher is attached; what it sets is decided inside the CVV
                // input.
                updateLengthFilter()
                binding.ypayCvnInputText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        // The whole current CVV text is sent after every edit, not the changed
                        // part.
                        viewModel.onCvvChanged(s.toString())
                    }
                })
                binding.ypayCvnInputText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        viewModel.onCvvFocus()
                    }
                }
            }
        }

        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }

        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)

        // Every touch on the root first asks the NFC hint to disappear. The view model hears about
        // the touch only when disappearWithAnim returns true.
        binding.root.setInterceptTouchListener {
            if (binding.ypayNfcPopupHint.disappearWithAnim()) viewModel.onFragmentTouch()
        }
    }

    /**
     * Called for each new state. The order is: field lock, scan option, bottom button,
     * step-specific input layout, error label, error highlighting, and finally the NFC hint.
     */
    override fun render(sigleAddCardState: SigleAddCardState) {
        with(sigleAddCardState.addCardUiState) {
            renderFieldsLock(step)
            renderOptionsState(cardInputOptionsState)
            updateButton(this)

            binding.ypayCardInputView.apply {
                // CardNumber shows the number as regular text and focuses it. CardDetails and
                // CardBinding show it masked on the details layout. CardBinding leaves the editor
                // actions unchanged and may hide the keyboard through renderCardBinding.
                when (val itStep = step) {
                    is AddCardStep.CardNumber -> {
                        updateCardNumberInput(details)
                        // Updated on every render, so the keyboard action follows the current
                        // button state; see editorActionsByState.
                        updateEditorActions(editorActionsByState(this@with))
                        updateCardNumberTextState(TextState.REGULAR)
                        switchToCardNumber()
                        gainFocusNumber()
                    }
                    is AddCardStep.CardDetails -> {
                        updateCardNumberInput(details)
                        updateCardNumberTextState(TextState.MASKED)
                        updateEditorActions(editorActionsByState(this@with))
                        switchToCardDetails()
                    }
                    is AddCardStep.CardBinding -> {
                        updateCardNumberTextState(TextState.MASKED)
                        updateCardNumberInput(details)
                        renderCardBinding(itStep.state)
                        switchToCardDetails()
                    }
                }
            }

            with(binding.ypayCardInputErrorLabel) {
                // A null resource means there is no error to show.
                val errorRes = resolveValidationErrorLabel(details)
                if (errorRes != null) {
                    text = errorRes
                    isVisible = true
                } else {
                    // isInvisible keeps the label's space in the layout, so the form does not jump
                    // when an error comes and goes.
                    isInvisible = true
                }
            }

            binding.ypayCardInputView.highlightValidationErrors(details)

            // The hint is shown only while userDetails says it has not yet been shown and NFC
            // scanning is enabled. It appears 500 ms after the render, in the view lifecycle
            // scope, so destroying the view cancels a pending launch. A visible hint or an active
            // job blocks a second launch. Otherwise any pending launch is cancelled and the hint
            // is hidden at once, without animation.
            if (!userDetails.isPopupNfcHintShowed && cardInputOptionsState.nfcOptionEnabled) {
                if (!binding.ypayNfcPopupHint.isVisible && nfcHintJob?.isActive != true) {
                    nfcHintJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(500)
                        binding.ypayNfcPopupHint.appearWithAnim()
                    }
                }
            } else {
                nfcHintJob?.cancel()
                binding.ypayNfcPopupHint.disappear()
            }
        }
    }

    override fun sideEffect(sideEffect: AddCardSideEffect) {
        binding.ypayCardInputView.apply {
            when (sideEffect) {
                is AddCardSideEffect.GainFocusCvv -> gainFocusCvv()
                is AddCardSideEffect.GainFocusNumber -> gainFocusNumber()
                is AddCardSideEffect.GainFocusExpirationDate -> gainFocusExpirationDate()
                is AddCardSideEffect.ShowAddCardError -> {
                    showErrorSnackbar(
                        this@AddCardFragment.binding.root,
                        getString(CoreStrings.string.ypay_addcard_add_card_generic_error),
                        -1,
                        CoreDesignR.drawable.ypay_ic_error
                    )
                }
            }
        }
    }

    // Locks the inputs while the card binding step blocks user actions
    private fun renderFieldsLock(step: AddCardStep) {
        // For example, CardBinding with LOCK_USER_ACTIONS locks all three views. CardBinding in
        // any other state, and every CardNumber or CardDetails step, unlocks them on the next
        // render.
        val isLocked = step is AddCardStep.CardBinding && step.state == InteractiveState.LOCK_USER_ACTIONS
        binding.ypayCardInputView.setLocked(isLocked)
        binding.ypayBackButton.setLocked(isLocked)
        binding.ypayCardInputStateTextView.setLockedButAlwaysDisableIsClickable(isLocked)
    }

    private fun renderCardBinding(state: InteractiveState) {
        // Locking hides the keyboard and drops input focus. Any other interactive state leaves
        // focus and the keyboard as they are.
        when (state) {
            InteractiveState.LOCK_USER_ACTIONS -> {
                Keyboard.hide(binding.root)
                binding.ypayCardInputView.clearFocus()
            }
            else -> Unit
        }
    }

    private fun renderOptionsState(optionsState: CardInputOptionsState) {
        // The scan action is set on every render. When tapped, it opens the scanner through the
        // activity's insets controller, inside executeWithHideKeyboard. requireActivity must be an
        // InsetsOwner, or the cast throws.
        binding.ypayCardInputView.updateScanAction(optionsState.nfcOptionEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                val insetsOwner = requireActivity() as InsetsOwner
                insetsOwner.insetsController.executeWithHideKeyboard {
                    viewModel.onOpenNfcScanner()
                }
            }
        }
    }

    private fun updateButton(addCardUiState: AddCardUiState) {
        val mainButtonState = addCardUiState.buttonState
        // A null action gives a button whose click does nothing.
        val onClickAction: (() -> Unit)? = buttonActionPayment(mainButtonState)

        with(binding.ypayBottomButton) {
            updateState(mainButtonState.mainButtonState)
            // The title is copied into the state after updateState, so the title resource from
            // MainButtonState replaces any title set there.
            state = state.copy(
                titleText = getString(mainButtonState.mainButtonTitleRes)
            )
            // The listener is replaced on each render, so a click always runs the action of the
            // latest rendered state.
            setOnClickListener { onClickAction?.invoke() }
        }
    }

    /**
     * For AddCard with a non-null action, the click starts binding the view model's newCard through
     * the graph view model. Otherwise, and for every other state, it falls back to mainButtonAction.
     */
    private fun buttonActionPayment(state: MainButtonState): (() -> Unit)? = when (state) {
        is MainButtonState.AddCard -> {
            when {
                // The lambda reads viewModel.newCard when it is clicked, not when it is rendered,
                // so it binds the card as entered at that moment.
                state.action != null -> { { addCardGraphViewModel.startAddCard(viewModel.newCard) } }
                else -> state.mainButtonAction
            }
        }
        else -> state.mainButtonAction
    }

    /**
     * Gives the keyboard editor action for the number and details steps. FlowToDetails returns its
     * own action, and an enabled AddCard returns the same action as the button click. Everything
     * else, including a disabled AddCard, returns null.
     */
    private fun editorActionsByState(state: AddCardUiState): (() -> Unit)? {
        val buttonState = state.buttonState
        return when {
            buttonState is MainButtonState.FlowToDetails -> {
                buttonState.action
            }
            buttonState is MainButtonState.AddCard && buttonState.isEnabled -> {
                buttonActionPayment(buttonState)
            }
            else -> null
        }
    }
}
