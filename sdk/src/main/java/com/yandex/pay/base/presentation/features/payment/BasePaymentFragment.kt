/*
 * Draws the shared payment screen from one state object and forwards user actions and results to
 * handlers and hooks supplied by subclasses. Each render updates the avatar, the header summary,
 * the list of payment options and the bottom bar, in that order. List content is built as
 * AdapterContract items and passed to one PaymentAdapter, which reports taps to
 * contentActionsHandler. Side effects and bottom-sheet results are routed to the five abstract
 * hooks or to the handlers. The field recyclerEnable is shared between render calls and reset in
 * onDestroyView, so each new view starts from the same lock state.
 */
package com.yandex.pay.base.presentation.features.payment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.CallSuper
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentPaymentBinding
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.SuccessCreateContactResult
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.SuccessCardBindingResult
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IPaymentContentActionsHandler
import com.yandex.pay.base.presentation.features.payment.adapter.AdapterContract
import com.yandex.pay.base.presentation.features.payment.adapter.PaymentAdapter
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.listenBottomSheetResult
import com.yandex.pay.base.presentation.views.buttons.ButtonBottomBarWithAgreementView
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.presentation.views.extentions.showErrorSnackbar
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.base.utils.accessibilityFocus
import com.yandex.pay.base.utils.lazyUnsafe
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.extensions.toPrice
import com.yandex.pay.core.design.extensions.setLocked
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardStateView
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import com.yandex.pay.feature.splitview.model.SplitPlan
import java.util.Currency
import com.yandex.pay.core.design.R as CoreDesignR
import com.yandex.pay.strings.R as CoreStrings

/**
 * Generic over the concrete screen state, which must extend BasePaymentState; the layout resource
 * is passed to BaseFragment and the view binding is read from it.
 */
@Suppress("TooManyFunctions")
internal abstract class BasePaymentFragment<STATE : BasePaymentState> : BaseFragment<
    STATE,
    PaymentSideEffect
    >(R.layout.ypay_fragment_payment) {

    // bottomBarActionsHandler is read in onViewCreated through bound method references, and
    // contentActionsHandler is read when the adapter is first built there, so subclasses must have
    // both ready by then; avatarActionsHandler is read only when the avatar is clicked.
    protected abstract val bottomBarActionsHandler: IBottomBarActionsHandler
    protected abstract val paymentActionsHandler: IPaymentActionHandler
    protected abstract val contentActionsHandler: IPaymentContentActionsHandler
    protected abstract val avatarActionsHandler: IAvatarActionsHandler

    protected val binding by viewBinding(YpayFragmentPaymentBinding::bind)

    // Created on first use in setupRecyclerView and kept by the fragment rather than the view, so
    // a recreated view gets the same adapter again after onDestroyView detached it.
    private val contentAdapter by lazyUnsafe { PaymentAdapter(contentActionsHandler) }
    private var recyclerEnable = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The logo receives accessibility focus in onResume, so its node class is set here.
        binding.ypayLogo.setAccessibilityNodeClass(View::class.java)

        // The adapter and item decoration are attached once per view; list items only arrive later
        // through render.
        setupRecyclerView(binding)

        binding.ypayAvatarHandler.setOnClickListener { avatarActionsHandler.selectUser() }
        // Reports the avatar handler as a Button and labels its click action with the relogin
        // string, so screen readers offer it as an account switch action.
        binding.ypayAvatarHandler.setAccessibilityNodeClassInfo {
            it.className = Button::class.java.name
            it.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    getString(CoreStrings.string.ypay_accessibility_user_account_relogin)
                )
            )
        }

        // Back from the header goes to the ViewModel rather than popping the fragment directly.
        binding.ypayPaymentBackButton.setOnClickListener { viewModel.onBackPressed() }
        binding.ypayBottomBar.setOnPlusPointsViewClick(bottomBarActionsHandler::openPlusPointsInfo)
        binding.ypayBottomBar.setOnAnnotationClick(bottomBarActionsHandler::openLicenseAgreement)
        // Registered again for each new view, together with the other listeners.
        setBottomSheetResultListener()
    }

    override fun onDestroyView() {
        // The view's lifecycle has already ended here, so the delegate's binding must not be read.
        YpayFragmentPaymentBinding.bind(requireView()).ypayRecycler.adapter = null
        // The next view's list starts unlocked.
        recyclerEnable = false
        super.onDestroyView()
    }

    // Subclasses that override render must call super, or none of the four view areas update.
    // updateHeaderBar runs before updateBottomBar, and its LOADING branch locks the avatar after
    // the button-based lock, so during content loading the avatar is always locked.
    @CallSuper
    override fun render(state: STATE) {
        super.render(state)
        updateAvatar(state)
        updateHeaderBar(state)
        updateContentState(state.contentState)
        updateBottomBar(state)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus returns to the logo after another screen or a bottom
        // sheet closes.
        binding.ypayLogo.accessibilityFocus()
    }

    override fun sideEffect(sideEffect: PaymentSideEffect) {
        // Error shows a snackbar on the root view with the resolved message; the two payment
        // effects go to the subclass hooks; any other effect is ignored here.
        when (sideEffect) {
            is PaymentSideEffect.Error -> showErrorSnackbar(
                binding.root,
                getString(sideEffect.errorMessage),
                sideEffect.duration,
                sideEffect.icon
            )

            PaymentSideEffect.PaymentProcess -> onStartPaymentProcess()
            is PaymentSideEffect.SplitPaymentProcess -> onStartSplitPaymentProcess(sideEffect.splitPlan)
            else -> Unit
        }
    }

    protected abstract fun onStartPaymentProcess()
    protected abstract fun onStartSplitPaymentProcess(splitPlan: SplitPlan)
    protected abstract fun onNewCardBound()
    protected abstract fun onOpenCartClick()
    protected abstract fun onContentLoadingComplete()

    // ERROR and DISABLED both give a disabled button, and LOADING shows loading whatever
    // hasConnections is. ENABLED becomes enabled only with connections: ENABLED with
    // hasConnections false gives DISABLED.
    private fun buttonState(bottomBarState: BottomBarState, hasConnections: Boolean): MainButtonStateView.State {
        return when (bottomBarState.buttonState) {
            BottomBarState.PayButtonState.DISABLED,
            BottomBarState.PayButtonState.ERROR -> MainButtonStateView.State.DISABLED

            BottomBarState.PayButtonState.LOADING -> MainButtonStateView.State.LOADING
            BottomBarState.PayButtonState.ENABLED -> {
                if (hasConnections) {
                    MainButtonStateView.State.ENABLED
                } else {
                    MainButtonStateView.State.DISABLED
                }
            }
        }
    }

    // The currency code is turned into a string and passed to Currency.getInstance, which throws
    // IllegalArgumentException for a code it does not know.
    private fun formattedOrderSum(state: STATE): String = with(state.contentState.summaryState) {
        orderSum.toPrice(requireContext(), Currency.getInstance(currencyCode.toString()))
    }

    // Example: a split plan is enabled and selected with a first payment of 2500, so the split
    // amount is shown; with no split, a disabled split or no selected plan, the order sum is used.
    private fun formattedSplitOrOrderSum(state: STATE): String {
        return formattedSplitSum(state) ?: formattedOrderSum(state)
    }

    // Returns the first payment of the selected plan in the split currency. The plain return at
    // 156 leaves the whole function and return@with leaves the block, and both give null. The
    // selected plan must have at least one payment, or payments[0] throws.
    private fun formattedSplitSum(state: STATE): String? = with(state.contentState) {
        val splitViewState = splitViewState ?: return@with null
        if (!splitViewState.isEnabled) return null
        val selectedPlan = splitViewState.plansState.selectedPlan ?: return@with null
        val payment = selectedPlan.payments[0]
        payment.amount.toPrice(requireContext(), splitViewState.splitCurrency)
    }

    private fun setBottomSheetResultListener() {
        // A bound card goes to the subclass hook and a new billing contact goes to the content
        // handler; any other result is dropped.
        listenBottomSheetResult {
            when (val result = it) {
                is SuccessCardBindingResult -> {
                    onNewCardBound()
                }

                is SuccessCreateContactResult -> {
                    contentActionsHandler.onBillingContactCreated()
                }

                else -> Unit
            }
        }
    }

    private fun setupRecyclerView(binding: YpayFragmentPaymentBinding) {
        binding.ypayRecycler.adapter = contentAdapter
        binding.ypayRecycler.disableUpdatesAnimation()

        binding.ypayRecycler.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                // Called for every item, the last included, so each row gets a bottom gap of the
                // 16-grid dimension, read from resources on every call.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    with(outRect) {
                        bottom = resources.getDimensionPixelSize(CoreDesignR.dimen.ypay_grid_16)
                    }
                }
            }
        )
    }

    // Item order: the unavailable-split notice and the plus card, each only when present, then all
    // saved cards as one item, then the add-payment-method row, always last. With no notice and no
    // plus card the list has two items. The add row is selected only when the selected method is
    // NewCard.
    private fun showDefaultFlow(content: PaymentContentState) {
        val items = buildList {
            content.unavailableSplit?.let {
                add(
                    AdapterContract.UnavailableSplit(
                        sublineTextRes = it.textRes
                    )
                )
            }

            content.plusCard?.let {
                add(
                    AdapterContract.DefaultPlusCard(
                        plusCardContract = it.toPlusCardContract(content.selectedPaymentMethod)
                    )
                )
            }
            add(
                AdapterContract.DefaultPaymentsItems(
                    content.cards.map { it.toUserCardContract(content.selectedPaymentMethod) }
                )
            )
            add(
                AdapterContract.AddPaymentMethodList(
                    isSelected = content.selectedPaymentMethod == SelectedPaymentMethod.NewCard
                )
            )
        }
        contentAdapter.submitList(items)
    }

    // All payment methods share one vertical item (plus card, saved cards and add-new-card),
    // followed by the split view item when a split state is present.
    private fun showSplitFlow(content: PaymentContentState) {
        val plusCard = content.plusCard?.toPlusCardContract(content.selectedPaymentMethod)

        val items: List<AdapterContract> = buildList {
            add(
                AdapterContract.VerticalRecyclerPaymentsItems(
                    plusCardContract = plusCard,
                    userCardContracts = content.cards.map { it.toUserCardContract(content.selectedPaymentMethod) },
                    addNewCardContract = AddNewCardContract(
                        isSelected = content.selectedPaymentMethod == SelectedPaymentMethod.NewCard,
                    ),
                )
            )
            val splitView = content.splitViewState
            if (splitView != null) {
                add(
                    AdapterContract.SplitViewItem(state = splitView)
                )
            }
        }
        contentAdapter.submitList(items)
    }

    // DEFAULT_SPLIT and CREDIT_SPLIT map to the same agreement text.
    private fun BottomBarState.LegalTextType.toLegalTextId(): Int =
        when (this) {
            BottomBarState.LegalTextType.CARD -> CoreStrings.string.ypay_license_agreement_text_card
            BottomBarState.LegalTextType.DEFAULT_SPLIT -> CoreStrings.string.ypay_license_agreement_text_default_split
            BottomBarState.LegalTextType.CREDIT_SPLIT -> CoreStrings.string.ypay_license_agreement_text_default_split
            BottomBarState.LegalTextType.SBP -> CoreStrings.string.ypay_license_agreement_text_sbp
        }

    // The plus card is selected only when the selected method is PlusCard.
    private fun PlusCardInfo.toPlusCardContract(method: SelectedPaymentMethod): PlusCardContract =
        PlusCardContract(
            plusCardInfo = PlusCardStateView(
                isSelected = method == SelectedPaymentMethod.PlusCard,
                info = this,
            )
        )

    // A card is marked selected only when the method is a Card whose id value equals this card's
    // id value; for any other method every card is unselected.
    private fun UserCardInfo.toUserCardContract(method: SelectedPaymentMethod): UserCardContract =
        UserCardContract(
            stateView = this,
            accessoryState = if (method is SelectedPaymentMethod.Card &&
                method.cardId.value == this.cardId.value
            ) {
                UserCardInfo.AccessoryState.SELECTED
            } else {
                UserCardInfo.AccessoryState.UNSELECTED
            }
        )

    private fun updateAvatar(state: BasePaymentState) {
        // Falls back to the placeholder drawable, loaded with the current theme, when the user has
        // no avatar.
        val avatarImage = state.userState.avatar ?: resources.run {
            ResourcesCompat.getDrawable(
                resources,
                CoreDesignR.drawable.ypay_ic_avatar_placeholder,
                requireContext().theme
            )
        }

        binding.ypayAvatar.setImageDrawable(avatarImage)
        // Clips the image to the view outline.
        binding.ypayAvatar.clipToOutline = true

        // With an empty name the description is not updated, so the one from an earlier render
        // stays.
        if (state.userState.name.isNotEmpty()) {
            binding.ypayAvatarHandler.contentDescription = getString(
                CoreStrings.string.ypay_accessibility_user_account_format,
                state.userState.name
            )
        }
    }

    // Locks the list first, then writes the button title into mainButtonState, then pushes the
    // full bottom bar state, where the button state comes from buttonState and hasConnections.
    private fun updateBottomBar(state: STATE) {
        updateLockedStateByCheckout(state.bottomBarState)
        updateMainButtonText(state)

        binding.ypayBottomBar.run {
            updateState(
                ButtonBottomBarWithAgreementView.State(
                    annotationRes = state.bottomBarState.legalTextType.toLegalTextId(),
                    isPlusViewVisible = state.bottomBarState.isPlusViewVisible,
                    mainButtonState = buttonState(state.bottomBarState, state.bottomBarState.hasConnections),
                    plusPointsState = state.bottomBarState.plusPointsState
                )
            )
        }
    }

    // Only CONTENT and LOADING change the list; any other state leaves the last submitted items on
    // screen.
    private fun updateContentState(state: PaymentContentState) {
        when (state.stateView) {
            PaymentContentState.StateView.CONTENT -> {
                if (state.splitViewState == null) {
                    showDefaultFlow(state)
                } else {
                    showSplitFlow(state)
                }
                // Called on every CONTENT render, not only the first.
                onContentLoadingComplete()
            }

            PaymentContentState.StateView.LOADING -> {
                // Loading replaces the whole list with a single shimmer item.
                contentAdapter.submitList(
                    listOf(AdapterContract.LoadingContentShimmer)
                )
            }

            else -> Unit
        }
    }

    private fun updateHeaderBar(state: BasePaymentState) {
        // The header is disabled only while the pay button is LOADING.
        val isEnabled: Boolean = state.bottomBarState.buttonState != BottomBarState.PayButtonState.LOADING
        with(binding.ypayAvatarHandler) {
            setLocked(!isEnabled)
        }

        state.contentState.apply {
            when (stateView) {
                PaymentContentState.StateView.CONTENT -> {
                    // The summary is copied from the content state with its clickable flag tied to
                    // isEnabled; a tap opens the cart through the subclass hook.
                    binding.ypaySummaryView.state = summaryState.copy(
                        isClickable = isEnabled
                    )
                    binding.ypaySummaryView.setOnClickListener { onOpenCartClick() }
                }

                PaymentContentState.StateView.LOADING -> {
                    // Keeps the previous summary data, switches it to the loading look, removes
                    // the click listener and locks the avatar whatever the button state.
                    binding.ypaySummaryView.state = binding.ypaySummaryView.state.copy(
                        summaryState = SummaryItemStateView.State.LOADING,
                        isClickable = false
                    )
                    binding.ypaySummaryView.setOnClickListener(null)
                    binding.ypayAvatarHandler.setLocked(true)
                }

                else -> Unit
            }
        }
    }

    private fun updateLockedStateByCheckout(bottomBarState: BottomBarState) {
        // true here means the list gets locked: LOADING and ERROR lock it, DISABLED and ENABLED
        // unlock it. Example: ENABLED then LOADING flips recyclerEnable from false to true and
        // locks once; a second LOADING render skips setLocked.
        val isEnabled = when (bottomBarState.buttonState) {
            BottomBarState.PayButtonState.DISABLED -> false
            BottomBarState.PayButtonState.ENABLED -> false
            BottomBarState.PayButtonState.LOADING -> true
            BottomBarState.PayButtonState.ERROR -> true
        }

        // recyclerEnable keeps the last value passed to setLocked, so setLocked runs only when
        // that value changes. It starts as false.
        if (recyclerEnable != isEnabled) {
            binding.ypayRecycler.setLocked(isEnabled)
            recyclerEnable = isEnabled
        }

        // Runs on every call, whether or not the lock changed.
        binding.ypayRecycler.isClickable = false
    }

    private fun updateMainButtonText(state: STATE) {
        val bottomBar = binding.ypayBottomBar

        // Each branch copies mainButtonState and changes only titleText; a null text leaves the
        // title from the previous render.
        when (state.bottomBarState.buttonClickText) {
            BottomBarState.PayButtonText.CONTINUE -> {
                bottomBar.mainButtonState = bottomBar.mainButtonState.copy(
                    titleText = getString(CoreStrings.string.ypay_continue)
                )
            }

            BottomBarState.PayButtonText.CHECKOUT -> {
                // The block only yields contentState.splitViewState, or null when there is none.
                val splitViewState = with(state.contentState) {
                    splitViewState ?: return@with null
                }

                // Without an enabled split, checkout shows the pay title with the order sum.
                if (splitViewState == null || !splitViewState.isEnabled) {
                    bottomBar.mainButtonState = bottomBar.mainButtonState.copy(
                        titleText = getString(
                            CoreStrings.string.ypay_payment_button_title_with_amount,
                            formattedOrderSum(state)
                        )
                    )
                } else {
                    // With an enabled split, the pay title is used when the selected plan needs a
                    // first payment and the checkout title otherwise, both with the split amount
                    // or, when no plan is selected, the order sum.
                    when (splitViewState.isFirstPayRequiredForSelectedPlan) {
                        true -> {
                            bottomBar.mainButtonState = bottomBar.mainButtonState.copy(
                                titleText = getString(
                                    CoreStrings.string.ypay_payment_button_title_with_amount,
                                    formattedSplitOrOrderSum(state)
                                )
                            )
                        }

                        false -> {
                            bottomBar.mainButtonState = bottomBar.mainButtonState.copy(
                                titleText = getString(
                                    CoreStrings.string.ypay_payment_button_checkout_title_with_amount,
                                    formattedSplitOrOrderSum(state)
                                )
                            )
                        }
                    }
                }
            }

            // PAY always shows the order sum, even when a split is enabled.
            BottomBarState.PayButtonText.PAY -> {
                bottomBar.mainButtonState = bottomBar.mainButtonState.copy(
                    titleText = getString(
                        CoreStrings.string.ypay_payment_button_title_with_amount,
                        formattedOrderSum(state)
                    )
                )
            }

            BottomBarState.PayButtonText.IN_PAYMENT -> {
                bottomBar.mainButtonState = bottomBar.mainButtonState.copy(
                    titleText = getString(CoreStrings.string.ypay_payment_button_title_loading)
                )
            }
            null -> Unit
        }
    }
}
