/*
 * Shows a cart screen with a list of order rows, a header carrying the merchant name and a summary
 * with the formatted total. The view model comes from a cart DI component built from the host
 * activity component, wrapped in a saved-state factory. Each state passed to render either fills
 * the list with placeholder shimmer rows or fills the header, summary and item rows. Both buttons
 * route to viewModel.onBackPressed. The adapter belongs to the fragment rather than the view, so
 * onDestroyView detaches it from the RecyclerView.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentCartBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartUiState.Content
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartUiState.ShimmerContent
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartItemAdapter
import com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter.CartItemAdapterContract
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.extensions.dpToPx
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.view.BoxItemDividerDecoration
import java.util.Currency

internal class CartFragment :
    BaseFragment<CartUiState, CartSideEffect>(R.layout.ypay_fragment_cart) {

    /**
     * The factory lambda runs lazily on first access of viewModel, and cartComponent is a
     * delegated local, so scopedComponent's builder is consulted only when cartViewModelFactory is
     * read below.
     */
    override val viewModel: CartViewModel by viewModels {
        // The cart component is scoped to this fragment and built from the host activity component
        val cartComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@CartFragment).component as BaseActivityComponent)
                .cartComponentFactory()
                .create()
        }
        val viewModelFactory = cartComponent.cartViewModelFactory
        // The fragment's arguments are handed to the saved-state factory, and each
        // SavedStateHandle it supplies is passed to createWith.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    /**
     * One placeholder row per expected item: itemCount 3 gives three identical ShimmerItem
     * entries, and 0 gives an empty list.
     */
    private fun buildShimmer(state: ShimmerContent): List<CartItemAdapterContract> {
        return List(state.itemCount) { CartItemAdapterContract.ShimmerItem }
    }

    /**
     * Wraps each cart item in its original order, so rows appear in orderList order.
     */
    private fun buildContent(state: Content): List<CartItemAdapterContract> {
        return state.orderList.map { item -> CartItemAdapterContract.Item(item) }
    }

    private fun setInfoForHeader(state: Content) {
        // A null merchant falls back to the generic cart string; visibility is switched on only
        // for Content, so during shimmer the header keeps its layout visibility.
        binding.ypayTextviewMerchantInfo.text = (state.merchantName
            ?.name ?: getString(com.yandex.pay.strings.R.string.ypay_cart_cart))
        binding.ypayTextviewMerchantInfo.isVisible = true
    }

    private fun setInfoForSummary(state: Content) {
        binding.ypayCartSummary.ypayTextViewTotalAmount.text =
            getString(com.yandex.pay.strings.R.string.ypay_cart_total_amount)
        // currencyCode.toString() must be a code that Currency.getInstance accepts, or it throws
        // IllegalArgumentException; the amount is formatted for the context's current locale.
        binding.ypayCartSummary.ypayTextViewSum.text = PriceFormatter.format(
            Currency.getInstance(state.currencyCode.toString()),
            requireContext().currentLocale,
            state.totalAmount.value
        )
    }

    private val binding: YpayFragmentCartBinding by viewBinding(YpayFragmentCartBinding::bind)

    /**
     * Lives as long as the fragment instance, so it outlives recreated views and is reattached in
     * each onViewCreated.
     */
    private val adapter: CartItemAdapter by lazy {
        CartItemAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ypayCartRecyclerData.adapter = this@CartFragment.adapter
            ypayCartRecyclerData.addItemDecoration(
                BoxItemDividerDecoration(
                    requireContext(),
                    DIVIDER_LEFT_PADDING,
                    DIVIDER_RIGHT_PADDING
                )
            )
            // The main button is forced enabled and, like the back button, only asks the view
            // model to handle back navigation.
            ypayCartMainButton.updateState(MainButtonStateView.State.ENABLED)
            ypayCartMainButton.setOnClickListener {
                viewModel.onBackPressed()
            }
            ypayCartBackButton.setOnClickListener {
                viewModel.onBackPressed()
            }
        }
    }

    /**
     * Setting the adapter to null unregisters the RecyclerView's observer from the longer-lived
     * adapter, so it stops holding the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        // The view's lifecycle has already ended here, so the delegate's binding must not be read.
        YpayFragmentCartBinding.bind(requireView()).ypayCartRecyclerData.adapter = null
        super.onDestroyView()
    }

    override fun render(state: CartUiState) {
        super.render(state)
        // Exhaustive over the sealed interface, so adding a state type makes this when fail to
        // compile until handled.
        when (state) {
            is ShimmerContent -> {
                // Only the list rows are replaced; header and summary keep whatever an earlier
                // Content set.
                adapter.submitItems(buildShimmer(state))
            }
            is Content -> {
                setInfoForHeader(state)
                setInfoForSummary(state)
                adapter.submitItems(buildContent(state))
            }
        }
    }

    companion object {
        /**
         * Evaluated once when the companion object is initialized, not per view creation.
         */
        val DIVIDER_LEFT_PADDING = 16.dpToPx
        val DIVIDER_RIGHT_PADDING = 16.dpToPx
    }
}
