/*
 * Shows the split info screen and forwards its two button clicks to the view model. The view model
 * is built lazily on first access. A Dagger component is tied to the split info navigation graph's
 * back stack entry, so it can outlive this fragment while that graph stays on the stack. Its
 * assisted factory then gets a SavedStateHandle from ViewModelSavedStateFactory, which is seeded
 * with the fragment's arguments.
 */
package com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentSplitInfoBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoSideEffect
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.SplitInfoUiState
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent
import com.yandex.pay.core.mvi.BaseFragment

/**
 * UI for split info screen.
 */
internal class SplitInfoFragment :
    BaseFragment<SplitInfoUiState, SplitInfoSideEffect>(R.layout.ypay_fragment_split_info) {

    private val binding: YpayFragmentSplitInfoBinding by viewBinding(YpayFragmentSplitInfoBinding::bind)

    /**
     * This factory producer runs when viewModel is first read, so the fragment must already sit in
     * a NavController whose back stack holds ypay_split_info_graph; otherwise getBackStackEntry
     * throws IllegalArgumentException.
     */
    override val viewModel: SplitInfoViewModel by viewModels(factoryProducer = {
        // Component lives as long as the split info navigation graph back stack entry
        val component: SplitInfoComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.ypay_split_info_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@SplitInfoFragment).component
                as BaseActivityComponent)
                .splitInfoComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<SplitInfoViewModel> = component.splitInfoViewModelFactory
        ViewModelSavedStateFactory(this@SplitInfoFragment, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Closing is delegated to the view model, which goes back through its router.
            ypayMainButton.setOnClickListener { viewModel.close() }
            // The link is opened as a separate external-link flow, not inside this fragment.
            ypayTextviewLink.setOnClickListener { viewModel.openSplitLink() }
        }
    }
}
