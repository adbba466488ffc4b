/*
 * Shows the cashback information screen as a list driven by CashbackListContentState from
 * CashbackViewModel. The view model is built from a CashbackComponent, which comes from the
 * hosting activity's component and is scoped to this fragment, and it receives a SavedStateHandle.
 * onViewCreated attaches the adapter and wires the buttons. Each render then either replaces the
 * list with a header, cashback rows and a conditions row, or clears it while loading. The back and
 * main buttons both call close().
 */
package com.yandex.pay.base.presentation.features.cashbackinfo

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentCashbackInfoBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentSideEffect
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemAdapter
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter.CashbackItemAdapterContract
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.mvi.BaseFragment

internal class CashbackFragment :
    BaseFragment<CashbackListContentState, CashbackListContentSideEffect>(R.layout.ypay_fragment_cashback_info) {

    private val binding by viewBinding(YpayFragmentCashbackInfoBinding::bind)

    override val viewModel: CashbackViewModel by viewModels {
        // Component is resolved from the hosting activity's component and scoped to this fragment
        val component: CashbackComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cashbackComponentFactory().create()
        }
        val viewModelFactory: IViewModelFactory<CashbackViewModel> = component.cashbackViewModelFactory
        // The saved-state factory passes the fragment's arguments through and hands a
        // SavedStateHandle to the injected factory, so the view model can be created with its
        // saved state.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle: SavedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    /**
     * The adapter is created once per fragment instance and reused whenever the view is recreated.
     * onDestroyView detaches it from the old RecyclerView.
     */
    private val adapter by lazy { CashbackItemAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        // The view's lifecycle has already ended here, so the delegate's binding must not be read.
        YpayFragmentCashbackInfoBinding.bind(requireView()).ypayCashbackRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun render(state: CashbackListContentState) {
        super.render(state)
        // Only CONTENT and LOADING change the list: LOADING empties it, and any other state leaves
        // the current rows in place.
        when (state.stateView) {
            CashbackListContentState.StateView.CONTENT ->
                adapter.submitItems(buildContent(state.listCashbackContentState))
            CashbackListContentState.StateView.LOADING -> adapter.submitItems(emptyList())
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Builds the list in a fixed order: a header, one entry per cashback state, then a
     * loyalty-conditions row whose click opens the conditions through the view model. An empty
     * input still yields two rows, the header and the conditions row.
     */
    private fun buildContent(
        listCashbackContentState: List<CashbackContentState>
    ): List<CashbackItemAdapterContract> = buildList<CashbackItemAdapterContract> {
        add(CashbackItemAdapterContract.HeaderItem)
        listCashbackContentState.forEach {
            add(CashbackItemAdapterContract.CashbackItemState(it))
        }
        add(
            CashbackItemAdapterContract.LoyaltyConditionsItemState {
                viewModel.openCashbackLoyaltyConditions()
            }
        )
    }

    /**
     * The back and main buttons both close the screen. The main button is forced to ENABLED, and
     * both buttons report themselves as a Button for accessibility.
     */
    private fun initViews() = with(binding) {
        ypayCashbackRecyclerView.adapter = adapter
        ypayCashbackBackButton.setOnClickListener { viewModel.close() }
        ypayCashbackBackButton.setAccessibilityNodeClass(Button::class.java)
        ypayCashbackMainButton.updateState(MainButtonStateView.State.ENABLED)
        ypayCashbackMainButton.setOnClickListener { viewModel.close() }
        ypayCashbackMainButton.setAccessibilityNodeClass(Button::class.java)
    }
}
