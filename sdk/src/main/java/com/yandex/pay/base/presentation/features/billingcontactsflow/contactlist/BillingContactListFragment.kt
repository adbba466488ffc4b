/*
 * Shows the billing contacts the user can choose from and draws each state that its view model
 * emits. The view model comes from a subcomponent made through the host activity's component.
 * render fills one adapter in one of two ways: the real contacts plus an add entry for Content, or
 * placeholder rows for ShimmerContent. It also enables or disables the main button. The enter
 * transition is postponed on attach and is started once content items are set.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentBillingContactListBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapter
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter.BillingContactAdapterContract
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import java.util.concurrent.TimeUnit

internal class BillingContactListFragment :
    BaseFragment<BillingContactUiState, BillingContactSideEffect>(R.layout.ypay_fragment_billing_contact_list) {

    /**
     * The lambda finds the activity component through ComponentFinder and casts it to
     * BaseActivityComponent. A host whose component is of any other type throws a
     * ClassCastException here.
     */
    override val viewModel: BillingContactListViewModel by viewModels {
        val component by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .billingContactListComponentFactory().create()
        }
        val viewModelFactory: IViewModelFactory<BillingContactListViewModel> =
            component.billingContactListViewModelFactory
        // Builds the view model either without arguments or from the saved state handle
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    private val binding by viewBinding(YpayFragmentBillingContactListBinding::bind)

    /**
     * One adapter lives as long as the fragment. Each onViewCreated attaches it to the new
     * RecyclerView, and onDestroyView detaches it again.
     */
    private val contentAdapter = BillingContactAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The transition waits at most SHIMMER_DELAY (500 ms). The Content branch of render can
        // start it sooner through startPostponedEnterTransition.
        postponeEnterTransition(SHIMMER_DELAY, TimeUnit.MILLISECONDS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ypayContactList.adapter = contentAdapter
        binding.ypayContactList.disableUpdatesAnimation()
        binding.ypayMainButton.apply {
            updateState(MainButtonStateView.State.ENABLED)

            // The main button and the back button both call onSelectionComplete, so leaving by
            // either one ends the selection the same way.
            setOnClickListener { viewModel.onSelectionComplete() }

            setAccessibilityNodeClass(Button::class.java)
        }

        binding.ypayBackButton.apply {
            setOnClickListener { viewModel.onSelectionComplete() }
            setAccessibilityNodeClass(Button::class.java)
        }
    }

    override fun onDestroyView() {
        // The view's lifecycle has already ended here, so the delegate's binding must not be read.
        YpayFragmentBillingContactListBinding.bind(requireView()).ypayContactList.adapter = null
        super.onDestroyView()
    }

    override fun render(state: BillingContactUiState) {
        super.render(state)

        when (state) {
            is BillingContactUiState.Content -> {
                // The add entry goes after every contact, so it is always the last row. The
                // trailing lambda starts the postponed enter transition after the items are set.
                contentAdapter.setItems(
                    buildList {
                        addAll(state.billingContacts)
                        add(BillingContactAdapterContract.AddItem(viewModel::onAddNewContact))
                    }
                ) { startPostponedEnterTransition() }
                binding.ypayMainButton.updateState(MainButtonStateView.State.ENABLED)
            }

            is BillingContactUiState.Idle -> {
                // Idle leaves the current list rows as they are and only disables the main button.
                binding.ypayMainButton.updateState(MainButtonStateView.State.DISABLED)
            }

            is BillingContactUiState.ShimmerContent -> {
                // For example, itemsCount 3 gives five rows: the header, three LoaderItem rows and
                // then AddContactLoaderItem. An itemsCount of zero or less gives only the header
                // and the add placeholder.
                contentAdapter.setItems(
                    buildList {
                        add(BillingContactAdapterContract.HeaderItem)
                        repeat(state.itemsCount) { add(BillingContactAdapterContract.LoaderItem) }
                        add(BillingContactAdapterContract.AddContactLoaderItem)
                    }
                )
                binding.ypayMainButton.updateState(MainButtonStateView.State.DISABLED)
            }
        }
    }

    companion object {
        /**
         * The value is in milliseconds, to match the TimeUnit that onAttach passes.
         */
        private const val SHIMMER_DELAY = 500L
    }
}
